/*
 * Gives every popup and progress hook a default, so a subclass overrides only perform or hide.
 * onCancel leads through run to perform, dismiss leads to hide, and onConfirm does nothing.
 */
package actions;

import app.dialog.PopupCallback;

/**
 * Base of the app's prompt answers and progress hooks. kind 29 answers a popup: the app puts a
 * prompt's action on its red (no) button, so onCancel runs the task (run, then perform) and the green
 * (yes) button only postpones. kind 28 is a progress indicator: show and hide (dismiss).
 */
public class ActionTask implements PopupCallback, Runnable {
    /**
     * kind and arg are stored for subclasses; this class never reads them.
     */
    public final int kind;
    public final int arg;

    public ActionTask(int kind, int arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        run();
    }

    @Override
    public void run() {
        perform();
    }

    public void perform() {
    }

    public void show() {
    }

    public void hide() {
    }

    public void dismiss() {
        hide();
    }
}
