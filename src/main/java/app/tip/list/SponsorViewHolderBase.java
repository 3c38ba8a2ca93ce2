/*
 * Shared base for sponsor row holders: it carries the bound TipSponsorItem, logger and change
 * listener, and offers empty hooks that the adapter calls before and after filling a row.
 */
package app.tip.list;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.velridor.object.TipSponsorItem;

public abstract class SponsorViewHolderBase extends ViewHolderBase {
    public TipSponsorItem item;
    public events.SponsorEventLogger eventLogger;
    public TipChangeListener listener;

    public SponsorViewHolderBase(RelativeLayout layout) {
        super(layout);
    }

    public void onBindComplete() {
    }

    public void onBindStart() {
    }
}
