// Stands in for androidx FragmentManager: adds fragments, puts their views in a container and passes on the host's lifecycle.
package androidx.fragment.app;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    /** 0 created, 1 started, 2 resumed */
    int state;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public static boolean isLoggingEnabled(int level) {
        return false;
    }

    FragmentActivity host() {
        return activity != null ? activity : parent.requireActivity();
    }

    /** Attaches the fragment, creates its view into container (when given) and brings it to the host's state. */
    public void add(Fragment fragment, ViewGroup container) {
        FragmentActivity host = host();
        if (activity == null) state = host.fragments.state;
        fragment.host = host;
        added.add(fragment);
        fragment.onAttach(host);
        fragment.onCreate(null);
        fragment.beforeView();
        View view = fragment.onCreateView(fragment.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            if (container != null) {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
            }
            fragment.onViewCreated(view);
        }
        if (state >= 1) fragment.onStart();
        if (state >= 2) fragment.onResume();
    }

    public void remove(Fragment fragment) {
        if (!added.remove(fragment)) return;
        if (state >= 2) fragment.onPause();
        destroy(fragment);
    }

    /** Offers a context menu choice to the fragments, nested ones included. */
    boolean contextItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.onContextItemSelected(item) || (f.children != null && f.children.contextItemSelected(item))) return true;
        }
        return false;
    }

    /**
     * Moving to 0 calls no onStop, whereas androidx stops every started fragment.
     */
    void dispatch(int newState) {
        int old = state;
        state = newState;
        for (Fragment f : new ArrayList<>(added)) {
            if (newState == 1 && old == 0) f.onStart();
            if (newState == 2) f.onResume();
            if (newState == 1 && old == 2) f.onPause();
            if (f.children != null) f.children.dispatch(newState);
        }
    }

    void destroyAll() {
        for (Fragment f : new ArrayList<>(added)) destroy(f);
        added.clear();
    }

    /**
     * Only onDestroyView runs here; androidx also calls onDestroy and onDetach when a fragment is
     * removed or its host is destroyed.
     */
    private void destroy(Fragment f) {
        if (f.children != null) f.children.destroyAll();
        if (f.view != null) {
            f.onDestroyView();
            if (f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
            f.view = null;
        }
        if (f instanceof DialogFragment) ((DialogFragment) f).dismissDialog();
        f.host = null;
    }
}
