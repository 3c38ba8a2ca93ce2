package com.galvator.tipcalculator.velridor.component;

import androidx.recyclerview.widget.RecyclerView;

import com.davidmiguel.dragtoclose.DragToClose;
import com.facebook.internal.m1_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;

import app.tip.list.TipActionListener;

import ads.loader.f_2;

import e8.t_2;

import ui.binding.GalleryBinding;

/**
 * Panel holding a local and a cloud tip list; the status line always describes whichever list is
 * visible.
 */
public final class SyncStatusPanel {
    public GalleryBinding binding;
    public k.e_2 panelCallback;
    public TipActionListener tipListener;
    public t_2 localAdapter;
    public t_2 cloudAdapter;
    public final ArrayList localTips = new ArrayList<>();
    public final ArrayList cloudTips = new ArrayList<>();
    /**
     * Read once when the panel is constructed; later changes to the source are not seen.
     */
    public final int maxItems = m1_2.A().e;
    public int sortOrder = 1;
    public boolean refreshing = false;
    public int cloudTotal = 0;
    public int localTotal = 0;
    public boolean syncing = false;

    /**
     * Visibility 0 is View.VISIBLE. The callback fires only when one is set.
     */
    public final void show() {
        ((DragToClose) binding.dragToClose).setVisibility(0);
        ((DragToClose) binding.dragToClose).c();
        if (this.panelCallback != null) {
            this.panelCallback.n();
        }
    }

    public final void hide() {
        // Does nothing when already hidden, so the callback's k() is not repeated.
        if (isShowing()) {
            ((DragToClose) binding.dragToClose).a();
            if (this.panelCallback != null) {
                this.panelCallback.k();
            }
        }
    }

    public final boolean isShowing() {
        return ((DragToClose) binding.dragToClose).getVisibility() == 0;
    }

    public final void refresh() {
        // Runs on the shared FrameworkApplication executor, not on the calling thread.
        FrameworkApplication.executor.execute(new TipListRefreshTask(this, 0));
    }

    public final void updateStatus() {
        // A single placeholder item counts as an empty list
        if (((RecyclerView) binding.localList).getVisibility() == 0) {
            // Example: one item whose d() is true shows "Local: 0 items", and three items show
            // "Local: 3 items".
            int count = (localAdapter.a() == 1 && localAdapter.p(0).d()) ? 0 : localAdapter.a();
            binding.statusText.setText(String.format("Local: %s items", Integer.valueOf(count)));
            binding.statusText.setTextColor(f_2.g(R.color.dark));
            return;
        }
        int count2 = (cloudAdapter.a() == 1 && cloudAdapter.p(0).d()) ? 0 : cloudAdapter.a();
        // Shows loaded against total, e.g. 20 loaded of 57 gives "Cloud: 20/57 items".
        binding.statusText.setText(String.format("Cloud: %s/%s items", Integer.valueOf(count2), Integer.valueOf(cloudTotal)));
        binding.statusText.setTextColor(f_2.g(R.color.primary));
    }

    public final void showLoading() {
        // Local text when localList is visible, otherwise cloud text.
        if (((RecyclerView) binding.localList).getVisibility() == 0) {
            binding.statusText.setText("Local: Loading...");
            binding.statusText.setTextColor(f_2.g(R.color.dark));
        } else {
            binding.statusText.setText("Cloud: Loading...");
            binding.statusText.setTextColor(f_2.g(R.color.primary));
        }
    }
}
