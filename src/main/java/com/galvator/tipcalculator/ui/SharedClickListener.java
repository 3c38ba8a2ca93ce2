/*
 * Dispatches a click to one of many unrelated actions by kind and casts target to the type that
 * action needs, so one listener class serves dialogs, video lists, tip rows, event screens and
 * photo previews. Kinds 17 and 24 ignore target and act on app-wide state, and a kind without a
 * case does nothing.
 */
package com.galvator.tipcalculator.ui;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.exoplayer.ExoPlayerRecyclerView;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.EventFoodsUI;
import com.galvator.tipcalculator.ui.event.components.EventWhoUI;
import com.galvator.tipcalculator.ui.follow.FollowActivity;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;
import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;

import app.connection.ListResponseCallback;
import app.event.listeners.EventDeleteTask;
import app.event.listeners.DeletePromptCallback;
import app.tip.list.ConstraintTipViewHolder;
import app.tip.list.ParticipantFixTask;
import gallery.PreviewHolder;
import notification.NotificationDialog;

/**
 * Click listener shared by several screens; kind picks the action and the type of target.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 11: {
                // Close of the notification dialog.
                NotificationDialog dialog = (NotificationDialog) target;
                // The reference can be null, for instance after a DialogCancelListener of kind 1
                // cleared it, and then the close does nothing.
                if (dialog.dialog != null) {
                    dialog.dialog.dismiss();
                }
                return;
            }
            case 12:
                ExoPlayerRecyclerView.toggleVolume((ExoPlayerRecyclerView) target);
                return;
            case 13: {
                // A tap on the row opens its tip.
                ConstraintTipViewHolder holder = (ConstraintTipViewHolder) target;
                // Both a listener and a bound item are needed, so a row without either ignores the
                // tap. The adapter position is read at click time, which follows rows that moved
                // after they were bound.
                if (holder.listener != null && holder.item != null) {
                    holder.listener.onInfoChanged(holder.getAdapterPosition(), holder.item.Detail);
                }
                return;
            }
            case 14:
                // Snackbar action: writes the suggested amount for "apply" or "fix".
                ((ParticipantFixTask) target).run();
                return;
            case 17:
                // "View permissions" opens the settings screen, which shows the permission page.
                FrameworkApplication.openActivity(TipsCalculatorSettingsActivity.class);
                return;
            case 18: {
                // The event is gone from the server: "delete" removes it here too.
                EventActivity activity = (EventActivity) ((ListResponseCallback) target).target;
                FrameworkApplication.executor.execute(new EventDeleteTask(new DeletePromptCallback(activity, 0), 0));
                return;
            }
            case 19:
                EventFoodsUI.commitPendingItem((EventFoodsUI) target);
                return;
            case 20:
                EventWhoUI.commitPendingContact((EventWhoUI) target);
                return;
            case 21:
                ((FollowActivity) target).onBackPressed();
                return;
            case 22: {
                // A tap on a preview opens the viewer on the event's photos at that photo.
                PreviewHolder holder = (PreviewHolder) target;
                PhotoViewerActivity viewer = new PhotoViewerActivity();
                // The event info is set only when the adapter has a listener; otherwise the viewer
                // opens on the photos alone.
                if (holder.adapter.listener != null) {
                    viewer.eventInfo = holder.adapter.listener;
                }
                viewer.setItems(holder.adapter.photos);
                // The tapped preview's current adapter position becomes the start, so with photos
                // A, B and C a tap on B opens the viewer at index 1.
                viewer.startIndex = holder.getAdapterPosition();
                viewer.openViewer();
                return;
            }
            case 24: {
                // "Go next" asks for the permissions the page lists; the page refreshes on resume.
                Activity activity = FrameworkApplication.getCurrentActivity();
                // With no current activity the request is skipped. Request code 0 is what the
                // permission result callback receives.
                if (activity != null) {
                    activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                }
                return;
            }
            default:
                return;
        }
    }
}
