/*
 * Holds the state of the search panel: its views, separate local and cloud adapters with their
 * item lists, and the paging fields page, pageSize, totalCount, lastPage and loading that
 * EndlessScrollListener mode 0 reads before fetching another cloud page. search() hands a
 * SearchRunnable to the shared executor. updateResultText and showSearchingText choose the local
 * or cloud wording by whether the local tab is visible, and clearResults puts the lists and paging
 * back to their starting values.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import adapter.RecyclerAdapter;
import ads.loader.ResourceUtils;
import app.compat.ResultCallback;
import app.tip.list.TipActionListener;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import ui.binding.InputBinding;

import java.util.ArrayList;

public final class SearchController {

    public InputBinding views;
    public ResultCallback resultText;
    public requests.ListListener listener;
    public TipActionListener actionListener;
    public ResultCallback searchCallback;
    /** The search panel's views; the same object as views. */
    public InputBinding binding;

    public boolean searching = false;

    public RecyclerAdapter localAdapter;
    public RecyclerAdapter cloudAdapter;

    public final ArrayList localItems = new ArrayList();
    public final ArrayList cloudItems = new ArrayList();

    /**
     * page starts at 1 and lastPage at 0, a pair for which EndlessScrollListener's bound check
     * sends no request.
     */
    public int page = 1;
    public final int pageSize;
    public int totalCount = 0;
    public int lastPage = 0;
    public boolean loading = false;

    public SearchController() {
        // Read once from the app config; the field is final, so a later config change does not
        // reach this controller.
        pageSize = AppFiles.config().pageSize;
    }

    public void search() {
        b2_2.logScreenEvent("search", "search");
        FrameworkApplication.executor.execute(new SearchRunnable(this, 0));
    }

    public void updateResultText() {
        int count;
        if (views.localTab.getVisibility() == View.VISIBLE) {
            // A lone not-found placeholder counts as zero: a single item that isNotFound gives 0,
            // while a single real item gives 1.
            count = localAdapter.getItemCount() == 1
                    && localAdapter.getItem(0).isNotFound() ? 0 : localAdapter.getItemCount();

            views.resultLabel.setText(String.format(
                    "%s: %s items found",
                    AppUtils.getString(R.string.search_result), count));

            views.resultLabel.setTextColor(ResourceUtils.getColor(R.color.dark));
        } else {
            count = cloudAdapter.getItemCount() == 1
                    && cloudAdapter.getItem(0).isNotFound() ? 0 : cloudAdapter.getItemCount();

            // The cloud text also shows totalCount, so 10 loaded items out of 42 read as 10/42.
            views.resultLabel.setText(String.format(
                    "%s: %s/%s items found",
                    AppUtils.getString(R.string.search_result), count, totalCount));

            views.resultLabel.setTextColor(ResourceUtils.getColor(R.color.primary));
        }
    }

    public void showSearchingText() {
        if (views.localTab.getVisibility() == View.VISIBLE) {
            views.resultLabel.setText("Local: Searching...");
            views.resultLabel.setTextColor(ResourceUtils.getColor(R.color.dark));
        } else {
            views.resultLabel.setText("Cloud: Searching...");
            views.resultLabel.setTextColor(ResourceUtils.getColor(R.color.primary));
        }
    }

    /**
     * Empties both result lists and starts paging again from the first page.
     */
    public void clearResults() {
        localItems.clear();
        cloudItems.clear();
        page = 1;
        lastPage = 0;
        totalCount = 0;
        // The adapters may not be assigned yet, so each one is notified only when present.
        if (localAdapter != null) localAdapter.notifyDataChanged();
        if (cloudAdapter != null) cloudAdapter.notifyDataChanged();
    }
}
