/*
 * Receives the outcome that PopupDialog.dismiss reports after closing its dialog.
 */
package app.dialog;

public interface PopupCallback {
    void onConfirm();
    void onCancel();
}
