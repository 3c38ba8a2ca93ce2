/*
 * Handles the search screen's buttons, with the mode choosing the action: 0 switches to the cloud
 * list, 1 switches to the local list, 2 submits the current query, and any other value resets the
 * query. Switching modes clears old results, starts a new search and then notifies the
 * controller's searchCallback, if one is set, through onModeChanged.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import app.compat.ResultCallback;
import com.galvator.libs.AppStorage;
import com.google.common.collect.b2_2;

public final class SearchModeClickListener implements View.OnClickListener
{
    public final int mode;
    public final SearchController presenter;

    public SearchModeClickListener(SearchController presenter, int mode)
    {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
            case 0:
            {
                b2_2.logScreenEvent("view_cloud", "search");
                // List visibility is set before search() because SearchRunnable index 0 chooses a
                // local or a cloud search by whether localList is visible.
                presenter.views.localList.setVisibility(View.GONE);
                presenter.views.cloudList.setVisibility(View.VISIBLE);
                presenter.clearResults();
                presenter.search();
                ResultCallback callback = presenter.searchCallback;
                if (callback != null) callback.onModeChanged();
                break;
            }
            case 1:
            {
                b2_2.logScreenEvent("view_local", "search");
                presenter.views.localList.setVisibility(View.VISIBLE);
                presenter.views.cloudList.setVisibility(View.GONE);
                presenter.clearResults();
                presenter.search();
                ResultCallback callback = presenter.searchCallback;
                if (callback != null) callback.onModeChanged();
                break;
            }
            case 2:
            {
                // Submitting hides the keyboard and searches without clearing results or changing
                // which list is shown.
                AppStorage.hideKeyboard(presenter.views.queryInput);
                presenter.search();
                break;
            }

            default:
            {
                // Reset only clears the query and notifies onReset; it starts no search.
                presenter.views.queryInput.getText().clear();
                ResultCallback callback = presenter.searchCallback;
                if (callback != null) callback.onReset();
                break;
            }
        }
    }
}
