// Stand-in for Glide's RequestManagerRetriever: one request manager per context.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.o_2;

import java.util.Map;
import java.util.WeakHashMap;

public final class RequestManagerRetriever {
    final Map<Context, o_2> managers = new WeakHashMap<>();

    public synchronized o_2 c(Context context) {
        o_2 manager = managers.get(context);
        if (manager == null) {
            manager = new o_2(context);
            managers.put(context, manager);
        }
        return manager;
    }

    public o_2 d(Activity activity) {
        return c(activity);
    }
}
