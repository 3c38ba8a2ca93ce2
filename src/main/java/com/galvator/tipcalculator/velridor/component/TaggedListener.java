package com.galvator.tipcalculator.velridor.component;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.overlay.NavigationMenuPresenter;

/**
 * Holds an int tag and a value, both fixed at construction. As the drawer's drag listener (tag 2)
 * it tells the drawer's callbacks that the drawer opened.
 */
public final class TaggedListener extends FullScreenContentCallback
{
    public final int tag;
    public final Object value;

    public TaggedListener(int tag, Object value)
    {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
        if (tag == 2 && ((NavigationMenuPresenter) value).navigationCallbacks != null)
        {
            ((NavigationMenuPresenter) value).navigationCallbacks.onOpened();
        }
    }
}
