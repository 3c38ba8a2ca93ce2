/*
 * Runnable steps for reloading the sync panel's tip lists, chained through the main handler. A
 * reset loads saved tips from owner.localFile and posts a kind 1 task to refresh the local
 * adapter. When the cloud list is showing, the reset instead requests page 1 through
 * TipListPageCallback kind 0, which TipListLoadCallback kind 1 finishes. TipListLoadCallback kind
 * 0 posts the scrolling kind after a scrolled-in page arrives.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import sync.SyncApi;

/**
 * kind 0 resets paging and reloads whichever list is visible. kind 1 finishes a local reload. Any
 * other value calls smoothScrollToPosition on the cloud list with the cloud item count.
 */
public final class TipListRefreshTask implements Runnable {

    public final SyncStatusPanel owner;
    public final int kind;

    public TipListRefreshTask(SyncStatusPanel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0:
                owner.lastPage = 0;
                owner.totalCount = 0;
                owner.page = 1;
                if (((RecyclerView) owner.views.localList).getVisibility() == View.VISIBLE) {
                    AppStorage.loadSavedTips(owner.localFile);
                    AppUtils.getMainHandler().post(new TipListRefreshTask(owner, 1));
                } else {
                    TipListLoadCallback loadCallback = new TipListLoadCallback(owner, 1);
                    // With the values just set, lastPage 0 and page 1 satisfy both parts of the
                    // check, so page 1 is requested.
                    if ((owner.lastPage <= 0 || owner.page <= owner.lastPage) && owner.page >= 1) {
                        TipListPageCallback pageCallback = new TipListPageCallback(owner, loadCallback, 0);
                        SyncApi.fetchMyEvents(owner.page, owner.pageSize, pageCallback);
                    }
                }
                break;
            case 1:
                owner.localAdapter.notifyDataChanged();
                owner.updateEmptyState();
                ((ContentLoadingProgressBar) owner.views.progressBar).hide();
                break;
            default:
                ((RecyclerView) owner.views.cloudList).smoothScrollToPosition(owner.cloudAdapter.getItemCount());
                break;
        }
    }
}
