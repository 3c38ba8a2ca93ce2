/*
 * Completion callback for the editor's cloud calls that hands follow-up work to the main thread.
 * Type 0 posts TipActionRunnable 2, and any other type posts TipActionRunnable 7; that includes
 * the 2 that EventMenuAction uses for delete.
 */
package com.galvator.tipcalculator.velridor.component;

import com.galvator.libs.AppUtils;

import callback.ActionCallback;

public final class EventCloudCallback implements ActionCallback {

    public final TipEventEditor owner;
    public final int type;

    public EventCloudCallback(TipEventEditor owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 0:
                AppUtils.getMainHandler().post(new TipActionRunnable(owner, 2));
                break;

            default:
                AppUtils.getMainHandler().post(new TipActionRunnable(owner, 7));
        }
    }
}
