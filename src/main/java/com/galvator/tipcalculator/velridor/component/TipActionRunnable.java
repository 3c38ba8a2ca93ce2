package com.galvator.tipcalculator.velridor.component;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;

import ads.AdUtils;

import app.dialog.ToastManager;


/**
 * Some kinds chain: kind 1 posts kind 8, and kind 5 posts kind 6.
 */
public final class TipActionRunnable implements Runnable {
    public final int kind;
    public final TipEventEditor target;

    public TipActionRunnable(TipEventEditor tipEventEditor, int kind) {
        this.kind = kind;
        this.target = tipEventEditor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TipEventEditor tipEventEditor = this.target;
        switch (this.kind) {
            case 0:
                AdUtils.hideBanner(tipEventEditor.binding.adContainer);
                return;
            case 1:
                // Clone and save run on the current thread; the follow-up is posted rather than
                // run inline.
                tipEventEditor.cloneEvent(false);
                tipEventEditor.saveEvent();
                AppUtils.getMainHandler().post(new TipActionRunnable(tipEventEditor, 8));
                return;
            case 2:
                tipEventEditor.binding.progress.hide();
                return;
            case 3:
                tipEventEditor.binding.sponsorSection.listView.smoothScrollToPosition(((ArrayList) tipEventEditor.sponsorsAdapter.items).size());
                return;
            case 4:
                tipEventEditor.binding.participantSection.listView.smoothScrollToPosition(tipEventEditor.participantsAdapter.size());
                return;
            case 5:
                // Storage removal happens only for events with an id. The deletion toast is posted
                // either way.
                if (!tipEventEditor.TipsId.isEmpty()) {
                    AppStorage.deletePath(tipEventEditor.getTipFilePath());
                }
                AppUtils.getMainHandler().post(new TipActionRunnable(tipEventEditor, 6));
                return;
            case 6:
                tipEventEditor.binding.progress.hide();
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(String.format("%s %s", tipEventEditor.EventTitle, AppUtils.getString(R.string.deletedd)));
                if (tipEventEditor.cloudCallback != null) tipEventEditor.cloudCallback.onComplete();
                return;
            case 7:
                tipEventEditor.binding.progress.hide();
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(String.format("%s %s", tipEventEditor.EventTitle, AppUtils.getString(R.string.deletedd_from_cloud)));
                if (tipEventEditor.cloudCallback != null) tipEventEditor.cloudCallback.onComplete();
                return;
            default:
                // Handles kind 8 and any unknown kind: rebuilds the view, scrolls to the header,
                // and shows the clone message.
                tipEventEditor.initView(tipEventEditor.binding);
                tipEventEditor.binding.progress.hide();
                tipEventEditor.binding.scrollView.smoothScrollTo(0, tipEventEditor.binding.eventHeader.getTop());
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(String.format("%s %s", tipEventEditor.EventTitle, AppUtils.getString(R.string.clone_successfully)));
                return;
        }
    }
}
