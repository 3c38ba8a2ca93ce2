/*
 * Turns tip lookups into screen updates; kind and an untyped target choose where each one goes.
 * Loaded tips go through dispatch: kind 0 opens the tip in the main activity, kind 1 refills the
 * event editor, and any other kind unwraps a Holder around a ScanHandler and shows a found-event
 * popup. onTipAdded adds a row to the activity's tip list only for kind 0, and onFailed finishes
 * the scan only for kind 2.
 */
package app.velridor.callbacks;

import android.app.Activity;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.component.TipEventTask;
import com.galvator.tipcalculator.velridor.object.TipBillPayment;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipListItem;

import adapter.RecyclerAdapter;
import ui.binding.MainBinding;
import common.Holder;
import app.tip.list.TipActionListener;
import app.dialog.PopupDialog;
import scanner.ScanHandler;
import text.StringUtil;
import ui.LoadingDialog;
import network.RequestClient;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.WeakReference;

public final class TipResultCallback extends base.AuthCallback {
    /**
     * The same kind selects the branch in onTipAdded, onFailed and dispatch, so the target must
     * suit every callback the instance may receive.
     */
    public final int kind;
    public final Object target;

    public TipResultCallback(int kind, Object target) {
        super(6);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTipLoaded(TipInfoCore tipEvent) {
        // All three cases call dispatch, which switches on kind again.
        switch (kind) {
            case 0:
                dispatch(tipEvent);
                return;
            case 1:
                dispatch(tipEvent);
                return;
            default:
                dispatch(tipEvent);
                return;
        }
    }

    @Override
    public final void onTipAdded(TipInfoCore tipEvent) {
        switch (kind) {
            case 0:
                // Only kind 0 expects the main activity as target; other kinds ignore added tips.
                RecyclerAdapter recyclerAdapter = ((TipCalculatorActivity) this.target).tipListView.localAdapter;
                TipListItem tipListItem = new TipListItem();
                // The row gets Id -1 and a total formatted with the currency unit; the duplicate
                // check below goes through the list's contains(), so it depends on TipListItem's
                // equals.
                tipListItem.Detail = tipEvent;
                tipListItem.Id = -1;
                tipListItem.TipId = tipEvent.TipsId;
                tipListItem.CreatorId = tipEvent.CreatorId;
                tipListItem.CreatorName = tipEvent.CreatorName;
                tipListItem.Title = tipEvent.EventTitle;
                TipBillPayment tipBillPayment = tipEvent.billPayment;
                tipListItem.DateOfBill = tipBillPayment.TipDate;
                tipListItem.FinalBillTotal = tipEvent.formatAmountWithUnit(tipBillPayment.FinalBillTotal);
                if (!recyclerAdapter.items.contains(tipListItem)) {
                    recyclerAdapter.items.add(tipListItem);
                    // The new row sits at the last index; the adapter is told of that insertion,
                    // and then the action listener, if one is set, gets onSelected with the same
                    // index.
                    int index = recyclerAdapter.items.size() - 1;
                    recyclerAdapter.notifyAdded(index);
                    TipActionListener tipActionListener = (TipActionListener) recyclerAdapter.actionListener;
                    if (tipActionListener != null) {
                        tipActionListener.onSelected(index);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailed() {
        switch (kind) {
            case 2:
                ((ScanHandler) ((Holder) target).target).finishScan();
                return;
            default:
                return;
        }
    }

    public final void dispatch(TipInfoCore tipEvent) {
        switch (this.kind) {
            case 0:
                ((TipCalculatorActivity) target).openTip(tipEvent);
                return;
            case 1:
                TipEventEditor tipEventEditor = (TipEventEditor) target;
                // The form is reset before it is filled so no earlier values remain, then rebuilt
                // from its binding and scrolled so the top of the form is visible.
                tipEventEditor.resetForm();
                tipEventEditor.fillTip(tipEvent);
                tipEventEditor.updateCreator();
                tipEventEditor.initView(tipEventEditor.binding);
                MainBinding mainBinding = tipEventEditor.binding;
                mainBinding.scrollView.smoothScrollTo(0, mainBinding.formTop.getTop());
                // Writes the tip as JSON through the request client's Gson; an IOException from
                // the writer is rethrown unchecked as JsonIOException.
                Gson gson = RequestClient.gson();
                StringWriter stringWriter = new StringWriter();
                try {
                    gson.toJson(tipEvent, TipInfoCore.class, gson.newJsonWriter(stringWriter));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                stringWriter.toString();
                // Both the editor's loading indicator and its pull-to-refresh spinner are stopped
                // once the form is filled.
                LoadingDialog editorLoading = tipEventEditor.localCallback;
                if (editorLoading != null) {
                    editorLoading.dismissLoading();
                }
                tipEventEditor.binding.swipeRefresh.setRefreshing(false);
                return;
            default:
                Holder holder = (Holder) target;
                Object scanTarget = holder.target;
                ((ScanHandler) scanTarget).foundTip = tipEvent;
                if (tipEvent != null) {
                    Object[] creatorArgs = new Object[2];
                    creatorArgs[0] = tipEvent.CreatorName;
                    creatorArgs[1] = AppUtils.getString(tipEvent.isCreator() ? R.string.you : R.string.someone);
                    // Gives the creator's name followed by the "you" or "someone" text in
                    // parentheses, depending on isCreator().
                    String creatorLabel = String.format("%s (%s)", creatorArgs);
                    StringBuilder builder = new StringBuilder().append("<b>%s</b>\nBy <i>%s</i>\nTotal: <b>%s%s</b>");
                    // Without a date the last argument is an empty string.
                    String dateFormat = "%s";
                    if (!((TipInfoCore) ((ScanHandler) scanTarget).foundTip).billPayment.TipDate.isEmpty()) {
                        dateFormat = "\nWhen: <b>%s</b>";
                    }
                    // Either way the template has exactly five slots, matching the five arguments
                    // below; amount and currency unit are adjacent, so they print with no space
                    // between them.
                    String template = builder.append(dateFormat).toString();
                    Object[] args = new Object[5];
                    args[0] = ((TipInfoCore) ((ScanHandler) scanTarget).foundTip).EventTitle;
                    args[1] = creatorLabel;
                    args[2] = ((TipInfoCore) ((ScanHandler) scanTarget).foundTip).formatAmount(((TipInfoCore) ((ScanHandler) scanTarget).foundTip).billPayment.FinalBillTotal);
                    args[3] = ((TipInfoCore) ((ScanHandler) scanTarget).foundTip).CurrencyUnit;
                    args[4] = ((TipInfoCore) ((ScanHandler) scanTarget).foundTip).billPayment.TipDate;
                    String message = AppStorage.toDialogHtml(String.format(template, args));
                    ScanHandler scanHandler = (ScanHandler) holder.target;
                    String positiveText = AppUtils.getString(R.string.link_now);
                    String negativeText = AppUtils.getString(R.string.later);
                    // When the user is not the creator and AppStorage.exists accepts the tip's file path, the
                    // popup offers viewing instead of linking.
                    boolean alreadyLinked = ((TipInfoCore) scanHandler.foundTip).isNotCreator() && AppStorage.exists(((TipInfoCore) scanHandler.foundTip).getTipFilePath());
                    // In this case the "already linked" note is appended after a blank line, and
                    // the button texts switch to viewing and dismissing.
                    if (alreadyLinked) {
                        message = StringUtil.builderOf(message).append(String.format("\n\n%s", AppUtils.getString(R.string.already_linked))).toString();
                        positiveText = AppUtils.getString(R.string.view_detail);
                        negativeText = AppUtils.getString(R.string.dismiss);
                    }
                    String formattedMessage = AppStorage.toDialogHtml(message);
                    PopupDialog popupDialog = new PopupDialog();
                    // The popup attaches to the activity the handler holds through a weak
                    // reference; its buttons call back through a TipEventTask of kind 1 around the
                    // handler.
                    popupDialog.showSimple((Activity) ((WeakReference) scanHandler.activityRef).get(), AppUtils.getString(R.string.event_found), formattedMessage, positiveText, negativeText, new TipEventTask(scanHandler, 1));
                    LoadingDialog scanLoading = (LoadingDialog) scanHandler.loadingDialog;
                    if (scanLoading != null) {
                        scanLoading.dismissLoading();
                    }
                }
                // Reached for a null tip too, where no popup is shown, so the loading dialog is
                // dismissed on every path.
                LoadingDialog finalLoading = (LoadingDialog) ((ScanHandler) scanTarget).loadingDialog;
                if (finalLoading != null) {
                    finalLoading.dismissLoading();
                    return;
                }
                return;
        }
    }
}
