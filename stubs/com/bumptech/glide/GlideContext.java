// Stand-in for GlideContext, the context a resource transformation receives.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

public final class GlideContext extends ContextWrapper {
    public GlideContext(Context base) {
        super(base);
    }
}
