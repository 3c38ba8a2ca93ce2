/*
 * Panel state for a local and a cloud tip list shown inside a DragToClose container. show and hide
 * open or close the container and notify an optional listener, and refresh queues a
 * TipListRefreshTask on the shared executor. updateStatus writes a count line for whichever list
 * is visible. A second group of fields points at the same two lists and page size under other
 * names and adds paging counters, which resetPaging clears and updateEmptyState reads.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.davidmiguel.dragtoclose.DragToClose;
import com.galvator.libs.AppFiles;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;

import app.tip.list.TipActionListener;

import ads.loader.ResourceUtils;

import adapter.RecyclerAdapter;
import com.galvator.tipcalculator.ui.user.UserInfo;
import loaders.LoadCallback;
import requests.ListListener;

import ui.binding.GalleryBinding;

public final class SyncStatusPanel {
    public GalleryBinding binding;
    public listeners.PanelListener panelCallback;
    public TipActionListener tipListener;
    public RecyclerAdapter localAdapter;
    public RecyclerAdapter cloudAdapter;
    /**
     * Both lists are final and created once. The alias fields below are initialized from these
     * fields, so they refer to the same list objects and clearing one empties its aliases.
     */
    public final ArrayList localTips = new ArrayList<>();
    public final ArrayList cloudTips = new ArrayList<>();
    public final int maxItems = AppFiles.config().pageSize;
    public int sortOrder = 1;
    public boolean refreshing = false;
    public int cloudTotal = 0;
    public int localTotal = 0;
    public boolean syncing = false;

    /**
     * The callback fires only when one is set.
     */
    public final void show() {
        ((DragToClose) binding.dragToClose).setVisibility(View.VISIBLE);
        ((DragToClose) binding.dragToClose).openDraggableContainer();
        if (this.panelCallback != null) {
            this.panelCallback.onShown();
        }
    }

    public final void hide() {
        // Does nothing when already hidden, so the callback's onHidden() is not repeated.
        if (isShowing()) {
            ((DragToClose) binding.dragToClose).closeDraggableContainer();
            if (this.panelCallback != null) {
                this.panelCallback.onHidden();
            }
        }
    }

    /**
     * Whether the DragToClose view is VISIBLE is the only thing that decides if the panel counts
     * as shown.
     */
    public final boolean isShowing() {
        return ((DragToClose) binding.dragToClose).getVisibility() == View.VISIBLE;
    }

    public final void refresh() {
        // The refresh work runs on FrameworkApplication.executor, not on the calling thread.
        FrameworkApplication.executor.execute(new TipListRefreshTask(this, 0));
    }

    public final void updateStatus() {
        // A single placeholder item counts as an empty list
        if (((RecyclerView) binding.localList).getVisibility() == View.VISIBLE) {
            // Example: one item whose isNotFound() is true shows "Local: 0 items", and three items
            // show "Local: 3 items".
            int count = (localAdapter.getItemCount() == 1 && localAdapter.getItem(0).isNotFound()) ? 0 : localAdapter.getItemCount();
            binding.statusText.setText(String.format("Local: %s items", Integer.valueOf(count)));
            binding.statusText.setTextColor(ResourceUtils.getColor(R.color.dark));
            return;
        }
        // When the local list is hidden, the cloud line shows loaded against total. For example,
        // 20 loaded of 57 gives "Cloud: 20/57 items" in the primary color, and a lone not-found
        // placeholder counts as 0.
        int count = (cloudAdapter.getItemCount() == 1 && cloudAdapter.getItem(0).isNotFound()) ? 0 : cloudAdapter.getItemCount();
        binding.statusText.setText(String.format("Cloud: %s/%s items", Integer.valueOf(count), Integer.valueOf(cloudTotal)));
        binding.statusText.setTextColor(ResourceUtils.getColor(R.color.primary));
    }

    public final void showLoading() {
        // Uses the same choice of list and color as updateStatus, so the loading text and the
        // final count appear in the same place and style.
        if (((RecyclerView) binding.localList).getVisibility() == View.VISIBLE) {
            binding.statusText.setText("Local: Loading...");
            binding.statusText.setTextColor(ResourceUtils.getColor(R.color.dark));
        } else {
            binding.statusText.setText("Cloud: Loading...");
            binding.statusText.setTextColor(ResourceUtils.getColor(R.color.primary));
        }
    }

    /*
     * The names the home screen's callers use: views is binding, localItems/localFile the local
     * list, cloudItems/items the cloud list, pageSize is maxItems.
     */
    public GalleryBinding views;
    public boolean initialized = false;
    public final ArrayList localItems = localTips;
    public final ArrayList localFile = localTips;
    public final ArrayList cloudItems = cloudTips;
    public final ArrayList items = cloudTips;
    public final int pageSize = maxItems;
    public LoadCallback refreshCallback;
    public ListListener listener;
    public TipActionListener actionListener;
    public UserInfo userInfo;
    public boolean loading = false;
    public int page = 1;
    public int lastPage = 0;
    public int totalCount = 0;

    /**
     * Shows the counts of the lists as loaded and tells the screen they changed.
     */
    public final void updateEmptyState() {
        // localTotal is the local list size, while cloudTotal copies totalCount, so the cloud line
        // can report more items than have been loaded.
        localTotal = localTips.size();
        cloudTotal = totalCount;
        updateStatus();
        if (refreshCallback != null) {
            refreshCallback.onSuccess();
        }
    }

    public final void loadCurrent() {
        // The loading text is set before the refresh is queued, so it is visible while the refresh
        // task runs.
        showLoading();
        refresh();
    }

    public final void resetPaging() {
        // page goes back to 1 and lastPage to 0, the values these fields start with.
        page = 1;
        lastPage = 0;
        totalCount = 0;
        loading = false;
    }

    public final void reset() {
        // Paging is cleared before hide(), which notifies the listener only if the panel was
        // showing.
        resetPaging();
        hide();
    }

    /**
     * Empties both lists, as after a logout.
     */
    public final void clear() {
        localTips.clear();
        cloudTips.clear();
        // An adapter may not be set yet, so each one is notified only when present.
        if (localAdapter != null) localAdapter.notifyDataChanged();
        if (cloudAdapter != null) cloudAdapter.notifyDataChanged();
    }

    public final void setUsers(UserInfo[] users) {
        // Only the first user is kept; an empty array sets userInfo to null.
        userInfo = users.length > 0 ? users[0] : null;
    }

    public final void setRefreshing(boolean value) {
        refreshing = value;
        // Passing true also starts a load; passing false only stores the flag.
        if (value) {
            loadCurrent();
        }
    }
}
