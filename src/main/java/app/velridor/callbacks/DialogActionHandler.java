/*
 * Reacts to a finished login in one of two ways, chosen by kind. Kind 0 removes the activity's
 * bottom sheet view, dismisses its dialog and tells the activity the sheet is hidden. Every other
 * kind shows a single-button popup on the settings fragment asking for a restart; its callback is
 * a TipActionTask wrapping this handler.
 */
package app.velridor.callbacks;

import android.view.View;
import android.view.ViewGroup;


import com.galvator.tipcalculator.ui.BottomSheetViews;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;

import fragments.BaseFragment;
import app.tip.list.TipActionTask;
import overlay.SheetController;
import app.dialog.PopupDialog;
import settings.SettingsFragment;
import sheets.SheetDialog;
import wrappers.DialogWrapper;

public final class DialogActionHandler extends com.galvator.libs.network.JsonObjectListener {
    public final int kind;
    public final Object target;

    public DialogActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoggedIn() {
        switch (this.kind) {
            case 0:
                TipCalculatorActivity activity = (TipCalculatorActivity) target;
                SheetController sheetController = activity.sheetController;
                // An exception in any step skips the remaining steps and is printed, not rethrown,
                // and onSheetHidden() still runs afterwards.
                try {
                    ((BottomSheetViews) sheetController.sheetView).root.setVisibility(View.GONE);
                    ((ViewGroup) sheetController.container).removeView(((BottomSheetViews) sheetController.sheetView).root);
                    ((SheetDialog) ((DialogWrapper) sheetController.dialogWrapper).dialog).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.onSheetHidden();
                return;
            default:
                PopupDialog popupDialog = new PopupDialog();
                popupDialog.singleButton = true;
                // Only kind 0 expects an activity; every other kind casts the target to
                // SettingsFragment.
                BaseFragment fragment = (SettingsFragment) target;
                popupDialog.title = fragment.getStringRes(R.string.need_restart);
                popupDialog.message = fragment.getStringRes(R.string.restart_des);
                popupDialog.noText = fragment.getStringRes(R.string.restart);
                popupDialog.callback = new TipActionTask(2, this);
                popupDialog.buildFormattedView();
                popupDialog.showDialog();
                return;
        }
    }
}
