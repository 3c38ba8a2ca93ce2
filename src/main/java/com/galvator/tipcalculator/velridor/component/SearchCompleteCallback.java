/*
 * Finishes a search page in the SearchController by refreshing the cloud adapter, the result text
 * and the progress indicator. Index 0 also clears loading and, 100 ms later on the main handler,
 * posts SearchRunnable index 1 to scroll the cloud list to its end. Other indexes leave loading
 * and scrolling alone.
 */
package com.galvator.tipcalculator.velridor.component;

import com.galvator.libs.AppUtils;

import actions.ActionCallback;

public final class SearchCompleteCallback implements ActionCallback
{
    public final int index;
    public final SearchController presenter;

    public SearchCompleteCallback(SearchController presenter, int index)
    {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void onComplete()
    {
        switch (index)
        {
            case 0:
            {
                presenter.loading = false;
                presenter.views.progress.hide();
                presenter.cloudAdapter.notifyDataSetChanged();
                presenter.updateResultText();
                AppUtils.getMainHandler().postDelayed(new SearchRunnable(presenter, 1), 100L);
                break;
            }

            default:
            {
                presenter.updateResultText();
                presenter.cloudAdapter.notifyDataSetChanged();
                presenter.views.progress.hide();
                break;
            }
        }
    }
}
