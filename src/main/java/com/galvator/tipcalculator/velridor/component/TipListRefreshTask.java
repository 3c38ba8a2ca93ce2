package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import sync.SyncApi;

/**
 * kind 0 resets paging and reloads whichever list is visible. kind 1 finishes a local reload. Any
 * other value calls k0 on the cloud list with the cloud item count.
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
                SyncStatusPanel st4 = owner;
                // Paging is reset before either branch, so the cloud guard below always passes
                // right after (page 1, lastPage 0).
                st4.lastPage = 0;
                st4.totalCount = 0;
                st4.page = 1;
                if (((RecyclerView) st4.views.localList).getVisibility() == View.VISIBLE) {
                    AppStorage.loadSavedTips(st4.localFile);
                    AppUtils.getMainHandler().post(new TipListRefreshTask(st4, 1));
                } else {
                    TipListLoadCallback st7 = new TipListLoadCallback(st4, 1);
                    if ((st4.lastPage <= 0 || st4.page <= st4.lastPage) && st4.page >= 1) {
                        // TipListPageCallback kind 0 clears the items and the page on start, so
                        // the first page replaces the list rather than adding to it.
                        TipListPageCallback callback3 = new TipListPageCallback(st4, st7, 0);
                        SyncApi.fetchMyEvents(st4.page, st4.pageSize, callback3);
                    }
                }
                break;
            case 1:
                owner.localAdapter.notifyDataChanged();
                owner.updateEmptyState();
                ((ContentLoadingProgressBar) owner.views.progressBar).a();
                break;
            default:
                ((RecyclerView) owner.views.cloudList).k0(owner.cloudAdapter.getItemCount());
                break;
        }
    }
}
