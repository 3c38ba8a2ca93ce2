/*
 * Routes the result of a QR scan from the home screen. finishScan closes the loading dialog, reads
 * the shared ScanCode, and opens a live user or a read-only event depending on the code's prefix
 * and fields.
 */
package scanner;

import android.app.Activity;

import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;

import java.lang.ref.WeakReference;

import codes.CodeType;
import scancode.ScanCode;
import ui.LoadingDialog;

/**
 * The home screen's QR scanning: the activity, the scanner launcher, the loading dialog, the
 * tip found by a scan (foundTip) and who is told when it is linked (eventListener).
 */
public final class ScanHandler {
    /**
     * The activity is held weakly, so this handler does not keep a finished activity in memory.
     */
    public WeakReference<Activity> activityRef;
    public Object launcher;
    public Object loadingDialog;
    public Object foundTip;
    public Object eventListener;

    /**
     * Ends a scan: a user code opens the user, an event code the event; anything else only
     * closes the loading dialog.
     */
    public final void finishScan() {
        // The dialog is dismissed before anything else, so it also closes when no scan is waiting
        // or the code matches no type.
        if (loadingDialog != null) {
            ((LoadingDialog) loadingDialog).dismissLoading();
        }
        ScanCode scanCode = ScanCode.instance;
        if (scanCode == null) {
            return;
        }
        // code, userId and eventId must hold Strings, or these casts throw. With an empty code
        // neither prefix check passes unless the prefix is empty too.
        String code = (String) scanCode.code;
        // A user code needs three things: the user prefix, a positive idNo, and a userId exactly
        // 36 characters long. An event code needs only its prefix and an eventId of that length.
        if (code.startsWith(CodeType.USER.prefix) && scanCode.idNo > 0 && ((String) scanCode.userId).length() == 36) {
            LiveUserActivity.launch(scanCode.idNo, (String) scanCode.userId);
        } else if (code.startsWith(CodeType.EVENT.prefix) && ((String) scanCode.eventId).length() == 36) {
            EventActivity.openReadOnly((String) scanCode.eventId);
        }
        // The shared scan is cleared whether or not a screen opened, so a second call returns
        // early instead of opening the same screen again.
        ScanCode.instance = null;
    }
}
