/*
 * Relays item events from the tip info view to the owning SyncStatusPanel. When an item changes,
 * the drag-to-close container is hidden and the change is passed to the panel's actionListener if
 * one is set. When an item is removed, the panel recomputes its empty state. Kind 0, kind 1 and
 * any other kind all take the same path.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import com.davidmiguel.dragtoclose.DragToClose;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;

import request.ListListener;

public final class TipInfoCallback extends ListListener {

    public final int kind;
    public final SyncStatusPanel owner;


    public TipInfoCallback(SyncStatusPanel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onInfoChanged(int id, TipInfoCore infoCore) {
        switch (kind) {
            case 0: default:
                ((DragToClose) owner.views.dragToClose).setVisibility(View.GONE);
                if (owner.actionListener != null) owner.actionListener.onInfoChanged(id, infoCore);
            break;
            case 1:
                ((DragToClose) owner.views.dragToClose).setVisibility(View.GONE);
                if (owner.actionListener != null) owner.actionListener.onInfoChanged(id, infoCore);
                break;
        }
    }

    @Override
    public void onRemoved(int id) {
        switch (kind){
            case 0: default:
                owner.updateEmptyState();
                break;
            case 1:
                owner.updateEmptyState();
                break;
        }
    }
}
