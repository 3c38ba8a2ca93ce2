// Stands in for androidx FragmentManager: adds fragments, puts their views in a container and passes on the host's lifecycle.
package j1;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class s0_2 {
    final c0_2 activity;
    final z_2 parent;
    final ArrayList<z_2> added = new ArrayList<>();
    /** 0 created, 1 started, 2 resumed */
    int state;

    s0_2(c0_2 activity, z_2 parent) {
        this.activity = activity;
        this.parent = parent;
    }

    /** isLoggingEnabled */
    public static boolean G(int level) {
        return false;
    }

    c0_2 host() {
        return activity != null ? activity : parent.S();
    }

    /** Attaches the fragment, creates its view into container (when given) and brings it to the host's state. */
    public void add(z_2 fragment, ViewGroup container) {
        c0_2 host = host();
        if (activity == null) state = host.fragments.state;
        fragment.host = host;
        added.add(fragment);
        fragment.A(host);
        fragment.C(null);
        fragment.beforeView();
        View view = fragment.D(fragment.m(), container, null);
        fragment.view = view;
        if (view != null) {
            if (container != null) {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
            }
            fragment.N(view);
        }
        if (state >= 1) fragment.onStart();
        if (state >= 2) fragment.J();
    }

    public void remove(z_2 fragment) {
        if (!added.remove(fragment)) return;
        if (state >= 2) fragment.onPause();
        destroy(fragment);
    }

    /** Offers a context menu choice to the fragments, nested ones included. */
    boolean contextItemSelected(MenuItem item) {
        for (z_2 f : new ArrayList<>(added)) {
            if (f.B(item) || (f.children != null && f.children.contextItemSelected(item))) return true;
        }
        return false;
    }

    void dispatch(int newState) {
        int old = state;
        state = newState;
        for (z_2 f : new ArrayList<>(added)) {
            if (newState == 1 && old == 0) f.onStart();
            if (newState == 2) f.J();
            if (newState == 1 && old == 2) f.onPause();
            if (f.children != null) f.children.dispatch(newState);
        }
    }

    void destroyAll() {
        for (z_2 f : new ArrayList<>(added)) destroy(f);
        added.clear();
    }

    private void destroy(z_2 f) {
        if (f.children != null) f.children.destroyAll();
        if (f.view != null) {
            f.F();
            if (f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
            f.view = null;
        }
        if (f instanceof o_2) ((o_2) f).dismissDialog();
        f.host = null;
    }
}
