/*
 * Runs one search step for a SearchController, with the index choosing the step. The new-search
 * step resets paging and then branches on list visibility. A visible localList hands the trimmed
 * query to a TaskRunnable on the shared executor; otherwise SyncApi fetches the first cloud page,
 * with a SearchResultListener and a SearchCompleteCallback handling the reply. A blank query
 * starts nothing in either branch.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import com.galvator.libs.FrameworkApplication;

import media.audio.track.TaskRunnable;
import sync.SyncApi;

/**
 * Search task selected by index. 0 starts a new search from page 1, 1 passes cloudAdapter.getItemCount() to
 * cloudList.smoothScrollToPosition, and any other value refreshes the local results.
 */
public final class SearchRunnable implements Runnable
{
    public final int index;
    public final SearchController presenter;

    public SearchRunnable(SearchController presenter, int index)
    {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void run()
    {
        switch (index)
        {
            case 0:
            {
                presenter.lastPage = 0;
                presenter.totalCount = 0;
                presenter.page = 1;
                if (presenter.views.localList.getVisibility() == View.VISIBLE)
                {
                    String key = presenter.views.queryInput.getText().toString().trim();
                    if (!key.isEmpty())
                    {
                        FrameworkApplication.executor.execute(new TaskRunnable(presenter, 20, key));
                    }
                }
                else
                {
                    // Cloud search
                    SearchCompleteCallback callback = new SearchCompleteCallback(presenter, 1);

                    String query = presenter.views.queryInput.getText().toString().trim();
                    if (query.isEmpty()) return;

                    if (presenter.lastPage > 0 && presenter.page > presenter.lastPage)
                    {
                        return; // Past the last known page
                    }
                    if (presenter.page < 1) return;

                    // Listener kind 0 clears cloudItems and resets the page on start. Callback
                    // index 1 refreshes the adapter, result text and progress without scrolling
                    // the list.
                    SearchResultListener listener = new SearchResultListener(presenter, callback, 0);

                    // The page size requested is presenter.pageSize, and presenter.page is 1 here
                    // because of the reset above.
                    SyncApi.fetchMyEventsByQuery(query, presenter.page, presenter.pageSize, listener);

                }

                break;
            }

            case 1:
            {
                // The item count is passed as the position, so the list is asked to scroll to its
                // end. SearchCompleteCallback index 0 posts this step after a page loads.
                presenter.views.cloudList.smoothScrollToPosition(presenter.cloudAdapter.getItemCount());
                break;
            }

            default:
            {
                presenter.localAdapter.notifyDataSetChanged();
                presenter.updateResultText();
                break;
            }
        }
    }
}
