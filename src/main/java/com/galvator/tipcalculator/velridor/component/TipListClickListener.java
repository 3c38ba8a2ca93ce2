/*
 * Click handler for the sync panel, with kind picking the action: 2 reloads the current list, 1
 * shows the local list, 0 shows the cloud list, and any other value closes the drag-to-close
 * container and reports onDismissed. Switching tabs sets list visibility before resetPaging and
 * loadCurrent run. The panel's listener is told of tab changes and dismissals only when it is
 * non-null.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.davidmiguel.dragtoclose.DragToClose;
import com.google.common.collect.b2_2;

public final class TipListClickListener implements View.OnClickListener {

    public final int kind;
    public final SyncStatusPanel owner;

    public TipListClickListener(SyncStatusPanel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {

            case 2: {
                b2_2.logScreenEvent("reload", "tiplist");
                owner.loadCurrent();
                break;
            }

            case 1: {
                b2_2.logScreenEvent("view_local", "tiplist");
                ((RecyclerView) owner.views.localList).setVisibility(View.VISIBLE);
                ((RecyclerView) owner.views.cloudList).setVisibility(View.GONE);
                owner.resetPaging();
                owner.loadCurrent();
                if (owner.listener != null)
                    owner.listener.onTabChanged();
                break;
            }

            case 0: {
                b2_2.logScreenEvent("view_cloud", "tiplist");
                ((RecyclerView) owner.views.localList).setVisibility(View.GONE);
                ((RecyclerView) owner.views.cloudList).setVisibility(View.VISIBLE);
                owner.resetPaging();
                owner.loadCurrent();
                if (owner.listener != null)
                    owner.listener.onTabChanged();
                break;
            }

            default: {
                ((DragToClose) owner.views.dragToClose).closeDraggableContainer();
                if (owner.listener != null)
                    owner.listener.onDismissed();
                break;
            }
        }
    }
}
