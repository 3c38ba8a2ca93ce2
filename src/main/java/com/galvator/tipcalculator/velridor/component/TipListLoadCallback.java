/*
 * Finishes a cloud list load for a SyncStatusPanel. Kind 0, as built by EndlessScrollListener mode
 * 1, clears the loading flag, hides the progress bar, refreshes the cloud adapter and empty state,
 * and then schedules a scroll. Any other kind, as built by TipListRefreshTask, refreshes the list
 * without touching loading or scrolling.
 */
package com.galvator.tipcalculator.velridor.component;

import androidx.core.widget.ContentLoadingProgressBar;

import actions.ActionCallback;
import com.galvator.libs.AppUtils;

public final class TipListLoadCallback implements ActionCallback {

    public final int kind;

    public final SyncStatusPanel owner;

    public TipListLoadCallback(SyncStatusPanel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAction() {
        switch (kind){
            case 0:
                owner.loading = false;
                ((ContentLoadingProgressBar) owner.views.progressBar).hide();
                owner.cloudAdapter.notifyDataChanged();
                owner.updateEmptyState();
                // TipListRefreshTask has no case 2, so this runs its default branch 100 ms later:
                // smoothScrollToPosition with the cloud item count, for example position 20 for 20
                // items.
                AppUtils.getMainHandler().postDelayed(new TipListRefreshTask(owner, 2), 100L);
                break;
            case 1: default:
                owner.updateEmptyState();
                owner.cloudAdapter.notifyDataChanged();
                ((ContentLoadingProgressBar) owner.views.progressBar).hide();
                break;
        }
    }
}
