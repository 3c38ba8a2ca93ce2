// Stands in for the ads SDK's signal task: kind 0 collects the detail signals, 1 the basic ones.
package com.google.android.gms.internal.ads;

import app.ui.FragmentBinding;
import java.util.concurrent.Callable;

public final class SignalTask implements Callable<Object> {
    public final FragmentBinding binding;
    public final int kind;

    public SignalTask(FragmentBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ((SignalSource) (kind == 0 ? binding.quinary : binding.senary)).collectSignals();
    }
}
