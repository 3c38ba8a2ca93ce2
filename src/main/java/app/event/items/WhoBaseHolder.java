/*
 * Base for who list holders: it carries the bound WhoItem, the dispatcher whose target toggle taps
 * cast to EventActivity, and the row-action callbacks. Its reset and refresh hooks are called by
 * WhoAdapter around each bind.
 */
package app.event.items;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ViewHolderBase;

import app.connection.CallbackDispatcher;

import com.galvator.tipcalculator.ui.event.objects.WhoItem;

public abstract class WhoBaseHolder extends ViewHolderBase
{
    public WhoItem item;
    public CallbackDispatcher eventHandler;
    public WhoActionCallback callbacks;

    public WhoBaseHolder(RelativeLayout relativeLayout)
    {
        super(relativeLayout);
    }

    public void refresh()
    {
    }

    public void reset()
    {
    }
}
