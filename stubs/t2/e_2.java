// Stands in for androidx FragmentStateAdapter under its shrunk name (r = createFragment): each page holds its fragment's view.
package t2;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import j1.c0_2;
import j1.s0_2;
import j1.z_2;

public abstract class e_2 extends AdapterBase {
    static final class PageHolder extends ViewHolderBase {
        PageHolder(View itemView) {
            super(itemView);
        }
    }

    final s0_2 fragmentManager;
    final SparseArray<z_2> fragments = new SparseArray<>();

    public e_2(s0_2 fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    public e_2(c0_2 activity) {
        this(activity.getSupportFragmentManager(), null);
    }

    /** createFragment */
    public abstract z_2 r(int position);

    @Override
    public final ViewHolderBase j(RecyclerView parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    @Override
    public final void i(ViewHolderBase holder, int position) {
        FrameLayout container = (FrameLayout) holder.J;
        z_2 fragment = fragments.get(position);
        if (fragment == null) {
            fragment = r(position);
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
