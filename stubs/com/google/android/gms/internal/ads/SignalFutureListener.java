// Stands in for the ads SDK's listener run when a signal future completes (nothing is reported here).
package com.google.android.gms.internal.ads;

import app.ui.FragmentBinding;

public final class SignalFutureListener implements Runnable {
    public final int kind;
    public final FragmentBinding binding;

    public SignalFutureListener(int kind, FragmentBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void run() {
    }
}
