/*
 * Carries out the editor operation confirmed in a dialog when run() is called. Publish and
 * unpublish hand a callback to the owner's cloud methods. Delete shows progress and continues on
 * FrameworkApplication.executor or through an EventCloudCallback. Clone turns the open editor into
 * a copy of itself before handing off to TipActionRunnable 1 on the executor.
 */
package com.galvator.tipcalculator.velridor.component;

import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipParticipantItem;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;

import action.ActionTask;
import handler.PublishHandler;
import relay.DialogCallbackRelay;

import java.util.ArrayList;

/**
 * Action of the editor dialogs' action button: 0 publishes, 1 unpublishes, 2 deletes, and any other
 * value clones.
 */
public final class EventMenuAction extends ActionTask {

    public final int type;
    public final TipEventEditor owner;

    public EventMenuAction(TipEventEditor owner, int type) {
        super(29, 0);

        this.type = type;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                owner.saveToCloud(new PublishHandler(0));
                break;

            case 1:
                // The relay receives this action itself along with code 2.
                owner.removeFromCloud(new DialogCallbackRelay(2, this));
                break;

            case 2:
                // Progress is shown before either path starts. A local event is handled on the
                // executor; a cloud event is first removed through removeFromCloud. Each path
                // ends in TipActionRunnable 6 or 7, which tells the editor's cloudCallback.
                owner.binding.progressView.show();
                if (!owner.IsInCloud) {
                    FrameworkApplication.executor.execute(new TipActionRunnable(owner, 5));
                } else {
                    owner.removeFromCloud(new EventCloudCallback(owner, 2));
                }
                break;

            default:
                owner.binding.progressView.show();
                // The snapshot is filled before the owner's own fields are rewritten below, so it
                // keeps the old id, title, cloud state and creator.
                TipInfoCore tipInfoCore = owner.clone();

                tipInfoCore.CreatorId = owner.CreatorId;
                tipInfoCore.CreatorName = owner.CreatorName;
                tipInfoCore.TipsId = owner.TipsId;
                tipInfoCore.EventTitle = owner.EventTitle;
                tipInfoCore.CurrencyUnit = owner.CurrencyUnit;
                tipInfoCore.AutomaticallyRoundUp = owner.AutomaticallyRoundUp;
                tipInfoCore.IsInCloud = owner.IsInCloud;
                tipInfoCore.Shares = owner.Shares;

                tipInfoCore.billPayment = owner.billPayment.clone();
                // ArrayList.clone is shallow: the lists are new, but the snapshot and the owner
                // still share the same sponsor and participant objects.
                tipInfoCore.sponsorList = (ArrayList<TipSponsorItem>) owner.sponsorList.clone();
                tipInfoCore.participantList = (ArrayList<TipParticipantItem>) owner.participantList.clone();

                owner.TipsId = b2_2.newId();
                // For example, Dinner becomes Dinner - Copied, with a new id, marked as local and
                // owned by the current user.
                owner.EventTitle = owner.EventTitle + " - Copied";
                owner.IsInCloud = false;
                owner.CreatorId = owner.user.Id;
                owner.CreatorName = owner.user.Name;

                // Runs only after the owner holds the copy's identity.
                FrameworkApplication.executor.execute(new TipActionRunnable(owner, 1));
        }
    }
}
