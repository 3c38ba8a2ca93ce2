package com.galvator.tipcalculator.velridor.component;

import androidx.core.widget.ContentLoadingProgressBar;

import actions.ActionCallback;
import com.galvator.tipcalculator.velridor.object.TipListItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import request.ListListener;

/**
 * kind 0 serves a refresh, where onStart empties the list and restarts at page 1. kind 1 serves
 * load-more, where onStart sets loading. Both kinds append results the same way.
 */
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
                // A failure still runs the callback so the progress and loading state are ended.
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
                SyncStatusPanel st8 = owner;
                ((ContentLoadingProgressBar) st8.views.progressBar).b();
                // Items are cleared when the request starts, not when results arrive.
                st8.items.clear();
                st8.page = 1;
                break;
            default:
                ((ContentLoadingProgressBar) owner.views.progressBar).b();
                owner.loading = true;
                break;
        }
    }

    @Override
    public void onResults(int page, int totalCount, JSONArray data) {
        switch (kind) {
            case 0: default: {
                SyncStatusPanel st25 = owner;
                // The page argument is stored as the last page number. The current page advances
                // only while it does not exceed it: with lastPage 3, page 3 becomes 4, and
                // load-more then stops because 4 > 3.
                st25.lastPage = page;
                st25.totalCount = totalCount;
                if (st25.page <= st25.lastPage) {
                    SyncStatusPanel st3 = st25;
                    int st4 = st3.page;
                    st3.page = st4 + 1;
                }
                ArrayList items1 = st25.items;
                try {
                    // Null or empty data, or a null first element, appends a single no-events item
                    // instead. This also happens when a later page comes back empty.
                    if (data != null && data.length() > 0 && data.get(0) != null) {
                        for (int i852 = 0; i852 < data.length(); i852++) {
                            // Each element must carry a "detail" string. A JSONException stops at
                            // that element, keeps the items already added, and the callback still
                            // runs.
                            items1.add(TipListItem.fromJson(data.getJSONObject(i852).getString("detail")));
                        }
                    } else {
                        items1.add(TipListItem.createNoEventsItem());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.onAction();
                break;
            }
            case 1: {
                owner.lastPage = page;
                owner.totalCount = totalCount;
                if (owner.page <= owner.lastPage) {
                    SyncStatusPanel st3 = owner;
                    int st4 = st3.page;
                    st3.page = st4 + 1;
                }
                SyncStatusPanel st5 = owner;
                ArrayList items = st5.items;
                try {
                    if (data != null && data.length() > 0 && data.get(0) != null) {
                        for (int i85 = 0; i85 < data.length(); i85++) {
                            items.add(TipListItem.fromJson(data.getJSONObject(i85).getString("detail")));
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
