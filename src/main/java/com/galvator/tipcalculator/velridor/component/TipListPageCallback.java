/*
 * Receives one page of the sync panel's cloud tip list. Kind 0 starts a fresh load by clearing
 * owner.items and setting page to 1, while any other kind sets loading so EndlessScrollListener
 * skips further flings; both show the progress bar. onResults does the same for every kind: it
 * records the paging numbers, appends the parsed items or a single placeholder, and runs the
 * completion callback. onFailure runs that callback too, which for TipListLoadCallback kind 0
 * clears loading.
 */
package com.galvator.tipcalculator.velridor.component;

import androidx.core.widget.ContentLoadingProgressBar;

import actions.ActionCallback;
import com.galvator.tipcalculator.velridor.object.TipListItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import request.ListListener;

public final class TipListPageCallback extends ListListener {

    public final int kind;
    public final SyncStatusPanel owner;
    public final ActionCallback callback;

    public TipListPageCallback(SyncStatusPanel owner, TipListLoadCallback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(String message) {
        switch (kind){
            case 0: default:
                if (callback != null) callback.onAction();
                break;
            case 1:
                if (callback != null) callback.onAction();
                break;
        }
    }

    @Override
    public void onStart() {
        switch (kind){
            case 0:
                ((ContentLoadingProgressBar) owner.views.progressBar).show();
                owner.items.clear();
                owner.page = 1;
                break;
            default:
                ((ContentLoadingProgressBar) owner.views.progressBar).show();
                owner.loading = true;
                break;
        }
    }

    @Override
    public void onResults(int page, int totalCount, JSONArray data) {
        switch (kind) {
            case 0: default: {
                // The page argument becomes lastPage, and owner.page advances only while it does
                // not exceed it: owner.page 2 with page 5 gives lastPage 5 and page 3, so the next
                // fling fetches page 3; owner.page 6 with page 5 stays at 6, and further flings
                // send nothing.
                owner.lastPage = page;
                owner.totalCount = totalCount;
                if (owner.page <= owner.lastPage) {
                    owner.page++;
                }
                ArrayList items = owner.items;
                try {
                    // An empty or null array adds one placeholder from createNoEventsItem instead
                    // of leaving the list empty.
                    if (data != null && data.length() > 0 && data.get(0) != null) {
                        for (int i = 0; i < data.length(); i++) {
                            items.add(TipListItem.fromJson(data.getJSONObject(i).getString("detail")));
                        }
                    } else {
                        items.add(TipListItem.createNoEventsItem());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.onAction();
                break;
            }
            case 1: {
                // Same steps as the branch above.
                owner.lastPage = page;
                owner.totalCount = totalCount;
                if (owner.page <= owner.lastPage) {
                    owner.page++;
                }
                ArrayList items = owner.items;
                try {
                    if (data != null && data.length() > 0 && data.get(0) != null) {
                        for (int i = 0; i < data.length(); i++) {
                            items.add(TipListItem.fromJson(data.getJSONObject(i).getString("detail")));
                        }
                    } else {
                        items.add(TipListItem.createNoEventsItem());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.onAction();
                break;
            }
        }
    }
}
