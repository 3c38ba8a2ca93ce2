/*
 * Relays list-loading events to a SearchController: a loaded item hides the empty-state view and
 * is passed to the controller's actionListener, and an error only refreshes the result text. The
 * kind given at construction picks a switch branch, but every branch of both methods does the same
 * work, so kind does not change the outcome.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import com.galvator.tipcalculator.velridor.object.TipInfoCore;

import app.tip.list.TipActionListener;
import requests.ListListener;

public final class CoreItemListener extends ListListener
{
    public final int kind;
    public final SearchController presenter;

    public CoreItemListener(SearchController presenter, int kind)
    {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onItemLoaded(int index, TipInfoCore data)
    {
        switch (kind)
        {
            case 0:
            {
                // The empty view is hidden even when no actionListener is set, so the list leaves
                // its empty state as soon as any item loads.
                presenter.views.emptyView.setVisibility(View.GONE);
                TipActionListener listener = presenter.actionListener;
                if (listener != null)
                    listener.onInfoChanged(index, data);
                break;
            }

            default:
            {
                presenter.views.emptyView.setVisibility(View.GONE);
                TipActionListener listener = presenter.actionListener;
                if (listener != null)
                    listener.onInfoChanged(index, data);
                break;
            }
        }
    }

    @Override
    public final void onError(int code)
    {
        switch (kind)
        {
            case 0:
            {
                presenter.updateResultText();
                break;
            }

            default:
            {
                presenter.updateResultText();
                break;
            }
        }
    }
}
