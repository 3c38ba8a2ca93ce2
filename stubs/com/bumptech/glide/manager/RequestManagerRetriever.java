// Stand-in for Glide's RequestManagerRetriever: one request manager per context.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class RequestManagerRetriever {
    final Map<Context, RequestManager> managers = new WeakHashMap<>();

    /**
     * A null context gets a manager here; Glide's retriever throws instead.
     */
    public synchronized RequestManager get(Context context) {
        RequestManager manager = managers.get(context);
        if (manager == null) {
            manager = new RequestManager(context);
            managers.put(context, manager);
        }
        return manager;
    }

    public RequestManager get(Activity activity) {
        return get((Context) activity);
    }
}
