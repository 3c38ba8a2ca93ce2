/*
 * Once a publish ends, it reloads the tip event editor, but only if the current activity is the
 * main calculator screen.
 */
package handler;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.TipCalculatorActivity;

import actions.ActionCallback;

/**
 * Publishing the editor's event has ended: the editor shows its new state.
 */
public final class PublishHandler implements ActionCallback {
    public final int kind;

    public PublishHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDone() {
        // When any other activity is current, or none, nothing is reloaded.
        if (FrameworkApplication.getCurrentActivity() instanceof TipCalculatorActivity) {
            ((TipCalculatorActivity) FrameworkApplication.getCurrentActivity()).tipEventEditor.reload();
        }
    }
}
