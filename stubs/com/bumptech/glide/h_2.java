// Stand-in for GlideContext, the context a resource transformation receives.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

public final class h_2 extends ContextWrapper {
    public h_2(Context base) {
        super(base);
    }
}
