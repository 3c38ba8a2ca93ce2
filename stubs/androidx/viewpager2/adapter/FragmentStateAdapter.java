// Stands in for androidx FragmentStateAdapter: each page holds its fragment's view.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public abstract class FragmentStateAdapter extends AdapterBase {
    static final class PageHolder extends ViewHolderBase {
        PageHolder(View itemView) {
            super(itemView);
        }
    }

    final FragmentManager fragmentManager;
    /**
     * Fragments are kept by position for as long as the adapter lives, and none is removed or has
     * its state saved, unlike androidx.
     */
    final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        // The lifecycle is ignored here, though androidx uses it to move fragments through their
        // states.
        this.fragmentManager = fragmentManager;
    }

    public FragmentStateAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager(), null);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        FrameLayout container = (FrameLayout) holder.itemView;
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
            fragmentManager.add(fragment, container);
            return;
        }
        View view = fragment.getView();
        if (view != null && view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
        }
    }
}
