/*
 * Loads the panel's saved tips in two steps. Kind 0 calls AppStorage.loadSavedTips on
 * owner.localFile on whatever thread runs it, then posts a kind 1 copy with the same callback to
 * the main handler. Kind 1, or any other kind, refreshes the local adapter and empty state and
 * tells the optional callback whether any local rows exist, giving false for an empty adapter.
 */
package com.galvator.tipcalculator.velridor.component;

import callbacks.ErrorCallback;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;

public final class TipListLoadTask implements Runnable {

    public final SyncStatusPanel owner;
    public final ErrorCallback callback;
    public final int kind;

    public TipListLoadTask(SyncStatusPanel owner, ErrorCallback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AppStorage.loadSavedTips(owner.localFile);
                AppUtils.getMainHandler().post(new TipListLoadTask(owner, callback, 1));
                break;
            }
            case 1: default: {
                owner.localAdapter.notifyDataChanged();
                owner.updateEmptyState();
                if (callback != null)
                    callback.onResult(owner.localAdapter.getItemCount() > 0);
                break;
            }
        }
    }
}
