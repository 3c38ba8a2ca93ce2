/*
 * Runnable whose kind selects one editor follow-up step: hiding the ad banner or progress,
 * scrolling a section list to its end, cloning and saving an event, or deleting the tip file.
 * Kinds 1 and 5 do their work on the calling thread and then post kind 8 or kind 6 to the main
 * handler. Those posted kinds hide progress and show a toast naming the event.
 */
package com.galvator.tipcalculator.velridor.component;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;

import ads.AdUtils;

import app.dialog.ToastManager;


public final class TipActionRunnable implements Runnable {
    public final int kind;
    public final TipEventEditor editor;

    public TipActionRunnable(TipEventEditor editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AdUtils.hideBanner(editor.binding.adContainer);
                return;
            case 1:
                editor.cloneEvent(false);
                editor.saveEvent();
                // Kind 8 has no case of its own and falls into default, which re-initializes the
                // view, scrolls to the event header and shows the clone toast.
                AppUtils.getMainHandler().post(new TipActionRunnable(editor, 8));
                return;
            case 2:
                editor.binding.progress.hide();
                return;
            case 3:
                editor.binding.sponsorSection.listView.smoothScrollToPosition(((ArrayList) editor.sponsorsAdapter.items).size());
                return;
            case 4:
                editor.binding.participantSection.listView.smoothScrollToPosition(editor.participantsAdapter.size());
                return;
            case 5:
                // An empty TipsId skips the file delete but still posts kind 6, so the toast and
                // callback run either way.
                if (!editor.TipsId.isEmpty()) {
                    AppStorage.deletePath(editor.getTipFilePath());
                }
                AppUtils.getMainHandler().post(new TipActionRunnable(editor, 6));
                return;
            case 6:
                editor.binding.progress.hide();
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(String.format("%s %s", editor.EventTitle, AppUtils.getString(R.string.deletedd)));
                // Kinds 6 and 7 differ only in the message string, and the cloud callback runs
                // only when it is set.
                if (editor.cloudCallback != null) editor.cloudCallback.onComplete();
                return;
            case 7:
                editor.binding.progress.hide();
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(String.format("%s %s", editor.EventTitle, AppUtils.getString(R.string.deletedd_from_cloud)));
                if (editor.cloudCallback != null) editor.cloudCallback.onComplete();
                return;
            default:
                editor.initView(editor.binding);
                editor.binding.progress.hide();
                editor.binding.scrollView.smoothScrollTo(0, editor.binding.eventHeader.getTop());
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(String.format("%s %s", editor.EventTitle, AppUtils.getString(R.string.clone_successfully)));
                return;
        }
    }
}
