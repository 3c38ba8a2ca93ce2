/*
 * Shows and hides a progress indicator for an ActionTask. Kinds 0 and 1 toggle a ProfileFragment's
 * refreshing state, and any other kind drives a TipCalculatorActivity's sheet progress. `target`
 * must therefore be a ProfileFragment for kinds 0 and 1 and a TipCalculatorActivity otherwise, or
 * the cast throws ClassCastException.
 */
package app.profile;

import com.galvator.tipcalculator.TipCalculatorActivity;

import tasks.ActionTask;

public final class DialogAction extends ActionTask {

    public final int kind;
    public final Object target;

    public DialogAction(int kind, Object target) {
        super(28, 0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void show() {
        switch (kind) {
            case 0: ((ProfileFragment) target).showRefreshing(); break;
            case 1: ((ProfileFragment) target).showRefreshing(); break;
            default: ((TipCalculatorActivity) target).sheet.progress.show(); break;
        }
    }

    @Override
    public final void hide() {
        switch (kind) {
            case 0: ((ProfileFragment) target).hideRefreshing(); break;
            case 1: ((ProfileFragment) target).hideRefreshing(); break;
            default: ((TipCalculatorActivity) target).sheet.progress.hide(); break;
        }
    }
}
