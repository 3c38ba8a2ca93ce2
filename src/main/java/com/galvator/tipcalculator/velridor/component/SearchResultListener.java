/*
 * Receives one page of a cloud search for a SearchController. onStart prepares the controller,
 * onResults stores paging numbers and appends parsed items to cloudItems, and onFailure hides
 * progress only for kind 0. Every outcome, success or failure, ends by calling the callback, which
 * refreshes the adapter and result text. Kind 0 starts a fresh list at page 1, while other kinds
 * keep existing items and mark the controller as loading.
 */
package com.galvator.tipcalculator.velridor.component;

import com.galvator.tipcalculator.velridor.object.TipListItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import actions.ActionCallback;
import requests.ListListener;

public final class SearchResultListener extends ListListener
{
    public final int kind;
    public final SearchController presenter;
    public final ActionCallback callback;

    public SearchResultListener(SearchController presenter, SearchCompleteCallback callback, int kind)
    {
        this.kind = kind;
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onResults(int lastPage, int total, JSONArray results)
    {

        switch (kind)
        {
            case 0:
            {


                presenter.lastPage = lastPage;
                presenter.totalCount = total;

                // The page moves forward only while it is within the last page: with lastPage 3,
                // page 1 becomes 2 and page 3 becomes 4, but page 4 stays 4.
                if (presenter.page <= lastPage) presenter.page++;

                ArrayList<TipListItem> items = presenter.cloudItems;
                try
                {
                    // A null or empty array, or one whose first entry is null, appends a single
                    // no-events item in place of results, so the list shows that placeholder.
                    if (results != null && results.length() > 0 && results.get(0) != null)
                    {
                        for (int i = 0; i < results.length(); i++)
                        {
                            JSONObject result_ = results.getJSONObject(i);
                            // Each result's "detail" field holds a JSON string, which
                            // TipListItem.fromJson parses into one list item.
                            String json = result_.getString("detail");
                            TipListItem item = TipListItem.fromJson(json);
                            items.add(item);
                        }
                    }
                    else
                    {
                        items.add(TipListItem.createNoEventsItem());
                    }

                }
                catch (JSONException e)
                {
                    // On a JSONException the loop stops, items added before the failing entry stay
                    // in cloudItems, and the callback below still runs.
                    e.printStackTrace();
                }

                if (callback != null) callback.onComplete();
                break;
            }

            default:
            {


                presenter.lastPage = lastPage;
                presenter.totalCount = total;

                if (presenter.page <= lastPage) presenter.page++;

                ArrayList<TipListItem> items = presenter.cloudItems;
                try
                {
                    if (results != null && results.length() > 0 && results.get(0) != null)
                    {
                        for (int i = 0; i < results.length(); i++)
                        {
                            JSONObject result_ = results.getJSONObject(i);
                            String json = result_.getString("detail");
                            TipListItem item = TipListItem.fromJson(json);
                            items.add(item);
                        }
                    }
                    else
                    {
                        items.add(TipListItem.createNoEventsItem());
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                if (callback != null) callback.onComplete();
                break;
            }
        }
    }

    @Override
    public final void onFailure(String error)
    {
        switch (kind)
        {
            case 0:
            {
                // Only kind 0 hides the progress here; for other kinds the SearchCompleteCallback
                // hides it in onComplete.
                presenter.views.progress.hide();
                if (callback != null) callback.onComplete();
                break;
            }

            default:
            {
                if (callback != null) callback.onComplete();
                break;
            }
        }
    }

    @Override
    public final void onStart()
    {

        switch (kind)
        {
            case 0:
            {


                presenter.views.progress.show();
                // Clearing cloudItems and resetting page here means a kind 0 search replaces the
                // list rather than extending it.
                presenter.cloudItems.clear();
                presenter.page = 1;

                break;
            }

            default:
            {

                presenter.views.progress.show();
                // loading is set true here and cleared by SearchCompleteCallback index 0.
                presenter.loading = true;

                break;
            }
        }
    }
}
