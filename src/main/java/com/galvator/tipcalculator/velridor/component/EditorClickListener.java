/*
 * Runs the editor's button actions, with the type code choosing which one. Most branches first
 * record a named event through b2_2.logScreenEvent. Publish, unpublish, delete and clone only open
 * a PopupDialog whose action is an EventMenuAction with codes 0, 1, 2 and 3, so the work itself
 * happens in that class. Adding a sponsor or participant appends to the owner's list, notifies the
 * adapter, recalculates the bill and posts a TipActionRunnable 50 ms later. Types 9 and 10 mark
 * every participant's payment fixed.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import androidx.recyclerview.widget.AdapterBase;

import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.object.TipParticipantItem;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;

import action.ActionTask;
import app.tip.list.TipItemAdapter;
import container.ItemListContainer;
import app.dialog.PopupDialog;
import containers.SponsorListHolder;
import random.CommonUtils;
import media.audio.track.TaskRunnable;

import java.util.ArrayList;

public final class EditorClickListener implements View.OnClickListener {

    public final TipEventEditor owner;
    public final int type;

    public EditorClickListener(TipEventEditor owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Codes: 0 share, 1 publish, 2 unpublish, 3 QR code, 4 delete, 5 clone, 6 save, 7 add
        // sponsor, 8 add participant, 9 even split, 10 fix payments. Any other value hides the QR
        // code.
        switch (type) {
            // Sharing needs a published event; the early return skips the b2_2.logScreenEvent call as well as
            // the share.
            case 0:
                if (!owner.IsInCloud) {
                    String message = AppUtils.getString(R.string.please_publish_event_first);
                    b2_2.messageBarOnCurrent(message).show();
                    return;
                }

                b2_2.logScreenEvent("share_event", "editor");
                b2_2.shareTip(owner.TipsId, owner.EventTitle);
                break;

            case 1:
                b2_2.logScreenEvent("sync_event_to_cloud", "editor");
                // Publishing is not done here; EventMenuAction(owner, 0) is handed to the dialog,
                // which decides when to run it.
                new PopupDialog().show(AppUtils.getString(R.string.publish_confirmation), AppUtils.getString(R.string.publish_confirmation_des),
                        AppUtils.getString(R.string.later), AppUtils.getString(R.string.publish), new EventMenuAction(owner, 0));
                break;

            case 2:
                // Unpublishing needs a cloud event. A local one gets an info message bar and
                // returns before anything is logged.
                if (!owner.IsInCloud) {
                    String message = AppUtils.getString(R.string.already_only_me);
                    b2_2.messageBar(FrameworkApplication.getCurrentActivity(), message, R.color.info, R.color.white).show();
                    return;
                }

                b2_2.logScreenEvent("remove_event_from_cloud", "editor");
                new PopupDialog().show(AppUtils.getString(R.string.only_me), AppUtils.getString(R.string.unpublish_des), AppUtils.getString(R.string.later),
                        AppUtils.getString(R.string.only_me), new EventMenuAction(owner, 1));
                break;

            case 3: {
                b2_2.logScreenEvent("view_qr_code", "editor");
                ActionTask task = new ActionTask(28, 0);
                // Toggle the QR code view between visible and gone
                View qrCodeView = owner.binding.qrCodeView;
                qrCodeView.setVisibility(qrCodeView.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                // Posted to the main handler, so the TaskRunnable runs after this click returns
                // and after the visibility change above.
                AppUtils.getMainHandler().post(new TaskRunnable(owner, 19, task));
                break;
            }

            case 4:
                b2_2.logScreenEvent("delete_event", "editor");
                new PopupDialog().show(AppUtils.getString(R.string.delete_confirmation), AppUtils.getString(R.string.delete_tips_confirmation_des),
                        AppUtils.getString(android.R.string.cancel), AppUtils.getString(R.string.delete), new EventMenuAction(owner, 2));
                break;

            case 5:
                b2_2.logScreenEvent("clone_event", "editor");
                // Code 3 falls into EventMenuAction's default branch, which is the clone.
                new PopupDialog().show(AppUtils.getString(R.string.clone_confirmation), AppUtils.getString(R.string.clone_confirmation_des),
                        AppUtils.getString(android.R.string.cancel), AppUtils.getString(R.string.clone), new EventMenuAction(owner, 3));
                break;

            case 6:
                b2_2.logScreenEvent("save_event", "editor");
                owner.saveEvent(true);
                break;

            case 7: {
                b2_2.logScreenEvent("add_sponsor", "editor");
                TipSponsorItem item = new TipSponsorItem();
                // Each sponsor gets a random Id plus a separate Uid from b2_2.newId().
                item.Id = CommonUtils.randomInt(1, Integer.MAX_VALUE);
                item.Uid = b2_2.newId();
                item.Name = "Promotion 10%";
                SponsorListHolder sponsors = owner.sponsorContainer;
                ((ArrayList) sponsors.items).add(item);
                // This is the index of the just-added item; for example, two sponsors become three
                // and the insert is reported at position 2.
                int position = ((ArrayList) sponsors.items).size() - 1;
                AdapterBase listAdapter = (TipItemAdapter) sponsors.adapter;
                // With no adapter attached yet, the list still grows and only the row notification
                // is skipped.
                if (listAdapter != null) {
                    listAdapter.notifyItemInserted(position);
                }
                // Recalculated after the insert so the bill includes the new sponsor.
                owner.updateBill();
                // Delayed by 50 ms, so it runs after the insertion notification above has been
                // issued.
                AppUtils.getMainHandler().postDelayed(new TipActionRunnable(owner, 3), 50L);
                break;
            }

            case 8: {
                b2_2.logScreenEvent("add_participant", "editor");
                TipParticipantItem item = TipParticipantItem.createGuest();
                ItemListContainer participants = owner.participantContainer;
                participants.items.add(item);
                int position = participants.size() - 1;
                AdapterBase listAdapter = (TipItemAdapter) participants.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyItemInserted(position);
                }
                owner.updateBill();
                // Same pattern as for sponsors, but with TipActionRunnable code 4.
                AppUtils.getMainHandler().postDelayed(new TipActionRunnable(owner, 4), 50L);
                break;
            }

            case 9: {
                // Split the final bill evenly between all participants
                TipItemAdapter listAdapter = (TipItemAdapter) owner.participantContainer.adapter;
                // Each participant gets FinalBillTotal divided by the participant count; for
                // example, 90 over 3 people gives 30 each. With no participants the loop body
                // never runs, so no division happens.
                for (int i = 0; i < listAdapter.items.size(); i++) {
                    ((TipParticipantItem) listAdapter.items.get(i)).PaidFixed = true;
                    ((TipParticipantItem) listAdapter.items.get(i)).PaidAmount =
                            listAdapter.tipInfo.billPayment.FinalBillTotal / listAdapter.items.size();
                }
                // A full refresh, since every row changed.
                listAdapter.notifyDataSetChanged();
                break;
            }

            case 10: {
                TipItemAdapter listAdapter = (TipItemAdapter) owner.participantContainer.adapter;
                // Only locks the current amounts; PaidAmount is left as it is.
                for (int i = 0; i < listAdapter.items.size(); i++) {
                    ((TipParticipantItem) listAdapter.items.get(i)).PaidFixed = true;
                }
                listAdapter.notifyDataSetChanged();
                break;
            }

            default:
                owner.binding.qrCodeView.setVisibility(View.GONE);
        }
    }
}
