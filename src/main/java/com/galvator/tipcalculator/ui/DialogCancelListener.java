/*
 * Routes a dialog's cancel to the object that owns the dialog, and kind chooses both the cast of
 * target and the reaction. Kinds 1 and 3 drop the owner's dialog reference, kind 2 turns the
 * cancel into a negative dismissal, and every other kind passes the cancel on to the pending
 * callback of a CoreHelper.
 */
package com.galvator.tipcalculator.ui;

import android.content.DialogInterface;

import account.ChangePasswordHelper;
import app.dialog.PopupCallback;
import app.dialog.PopupDialog;
import app.util.CoreHelper;
import notification.NotificationDialog;

/**
 * Cancel listener of the app's dialogs (back button or outside touch); kind picks the dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Any kind but 1, 2 or 3 casts target to CoreHelper, so a kind that does not match its
        // target fails with a ClassCastException instead of doing nothing.
        switch (kind) {
            case 1:
                // The notification dialog is gone; the next show builds a new one.
                ((NotificationDialog) target).dialog = null;
                break;
            case 2:
                // Cancelling a popup counts as its negative answer.
                ((PopupDialog) target).dismiss(false);
                break;
            case 3:
                ((ChangePasswordHelper) target).dialog = null;
                break;
            default:
                // The login sheet was closed without logging in.
                Object task = ((CoreHelper) target).primary;
                if (task instanceof PopupCallback) {
                    ((PopupCallback) task).onCancel();
                }
                break;
        }
    }
}
