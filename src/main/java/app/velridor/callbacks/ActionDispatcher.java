/*
 * Routes callbacks for several screens through one class. The kind fixed at construction and an
 * untyped target decide, on each call, which cast is made and which action runs. onAction reloads
 * data, selects or deselects gallery items, or schedules refresh work. onItemSelected switches a
 * settings page or records a picked visibility option. onResult reads a scanner activity's result
 * into the shared ScanCode singleton, then either finishes the scan or fetches a tip from the
 * cloud.
 */
package app.velridor.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.ui.PanelViews;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.velridor.component.EventMenuAction;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;

import codes.CodeType;
import common.Holder;
import events.live.ItemCountListener;
import events.live.LiveEventAdapter;
import gallery.GalleryActionTask;
import gallery.GalleryOperation;
import gallery.GalleryRefreshRunnable;
import gallery.GalleryRefreshTask;
import app.connection.CallbackDispatcher;
import app.connection.UserListAdapter;
import login.GuestRowListener;
import numbers.NumberParser;
import picker.PickerListener;
import publicity.VisibilityOption;
import results.ResultData;
import results.ResultListener;
import scancode.ScanCode;
import scanner.ScanHandler;
import selection.OnItemSelectedListener;
import session.LoginSession;
import tasks.TaskHolder;
import ui.ActionCallback;
import ui.LoadingDialog;

/**
 * Kind selects what onAction does and which target type it casts to: 0 TaskHolder, 2
 * EventMenuAction, 5 and 6 GalleryOperation, 7 GuestRowListener, 8 and 9 GalleryActionTask, 10
 * CallbackDispatcher, and any other kind a LiveEventAdapter. onResult ignores kind; onItemSelected
 * uses it only to tell the settings navigation (kind 1) from a picker.
 */
public final class ActionDispatcher implements ActionCallback, OnItemSelectedListener, ResultListener, PickerListener {
    /**
     * Both fields are final, so one instance always takes the same branch, and the target's
     * runtime type must match what that kind casts to, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 0:
                TipCalculatorActivity activity = (TipCalculatorActivity) ((TaskHolder) target).owner;
                activity.mainBinding.header.titleView.setText(R.string.loading);
                // The session is filled from AppStorage before refresh(), so the refresh uses the
                // stored id number and user id rather than whatever the session held before.
                LoginSession loginSession = activity.loginSession;
                loginSession.idNo = AppStorage.getIdNo();
                loginSession.userId = AppStorage.getUserId();
                loginSession.refresh();
                return;
            case 2:
                ((EventMenuAction) target).owner.reload();
                return;
            case 5:
                ((GalleryOperation) target).activity.adapter.selectAll();
                return;
            case 6:
                ((GalleryOperation) target).activity.adapter.deselectAll();
                return;
            case 7:
                GuestRowListener rowListener = (GuestRowListener) target;
                // Hands the work to FrameworkApplication.executor instead of running it inline in
                // onAction.
                FrameworkApplication.executor.execute(new GalleryRefreshRunnable(rowListener, 0));
                return;
            case 8:
                ((GalleryActionTask) target).fragment.galleryAdapter.selectAll();
                return;
            case 9:
                ((GalleryActionTask) target).fragment.galleryAdapter.deselectAll();
                return;
            case 10:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) target;
                // Same pattern as kind 7, with a GalleryRefreshTask built around the dispatcher.
                FrameworkApplication.executor.execute(new GalleryRefreshTask(callbackDispatcher, 0));
                return;
            default:
                LiveEventAdapter liveEventAdapter = (LiveEventAdapter) target;
                // The adapter is redrawn first; the count listener is optional and, when present,
                // gets getCount() after the redraw.
                liveEventAdapter.notifyDataSetChanged();
                ItemCountListener itemCountListener = liveEventAdapter.countListener;
                if (itemCountListener != null) {
                    itemCountListener.onCountChanged(liveEventAdapter.getCount());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onItemSelected(int position) {
        // Kind 1 is the settings screen's bottom navigation: the item picks the page.
        if (this.kind == 1) {
            ((androidx.viewpager2.widget.ViewPager2) ((com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity) this.target).binding.pager).setCurrentItem(position);
            return;
        }
        // Every kind except 1 treats the target as a PanelViews whose adapter list holds
        // VisibilityOption items; position indexes that list directly, so an out-of-range position
        // throws.
        PanelViews options = (PanelViews) this.target;
        VisibilityOption item = (VisibilityOption) ((UserListAdapter) options.g).items.get(position);
        options.j = item;
        options.i = item.value;
    }

    @Override
    public final void onResult(Object result) {
        ScanHandler scanHandler = (ScanHandler) this.target;
        ResultData resultData = (ResultData) result;
        // A cancelled or failed result, or one without an Intent, is dropped before the loading
        // dialog is touched.
        if (resultData.resultCode != Activity.RESULT_OK) {
            return;
        }
        Intent intent = resultData.data;
        if (intent == null) {
            return;
        }
        if (!(intent.getExtras() == null)) {
            // Shown before parsing so it stays up during the cloud fetch below; a null dialog is
            // skipped.
            LoadingDialog loadingDialog = (LoadingDialog) scanHandler.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            Bundle extras = intent.getExtras();
            // The instance is created lazily and shared, so each scan overwrites code on the same
            // object; "" is passed as the fallback when the extra is missing.
            if (ScanCode.instance == null) {
                ScanCode.instance = new ScanCode();
            }
            ScanCode.instance.code = AppStorage.bundleString(extras, "scanCode", "");
            if (ScanCode.instance == null) {
                ScanCode.instance = new ScanCode();
            }
            ScanCode scanCode = ScanCode.instance;
            Holder holder = new Holder(28, scanHandler);
            // A scanned code names a user, an event or a tip by its prefix.
            if (((String) scanCode.code).startsWith(CodeType.USER.prefix)) {
                // The prefix is removed with replace, which drops every occurrence, and the
                // remainder must split on "/" into exactly two parts; otherwise userId and idNo
                // keep their earlier values. For example, prefix + "abc/12" sets userId "abc" and
                // idNo 12, and a non-numeric second part goes through the parser with 0 as the
                // fallback.
                String[] split = ((String) scanCode.code).replace(CodeType.USER.prefix, "").split("/");
                if (split.length == 2) {
                    scanCode.userId = split[0];
                    scanCode.idNo = NumberParser.parseInt(split[1], 0);
                }
            } else if (((String) scanCode.code).startsWith(CodeType.EVENT.prefix)) {
                // Event and tip codes both store their remainder in eventId.
                scanCode.eventId = ((String) scanCode.code).replace(CodeType.EVENT.prefix, "");
            } else if (((String) scanCode.code).startsWith(CodeType.TIP.prefix)) {
                scanCode.eventId = ((String) scanCode.code).replace(CodeType.TIP.prefix, "");
            }
            String.format("eventid= %s , userId = %s, idno = %s", (String) scanCode.eventId, (String) scanCode.userId, Integer.valueOf(scanCode.idNo));
            // A user code needs idNo above 0 and a userId of exactly 36 characters; event and tip
            // codes need a 36-character eventId. Only a tip code that passes goes to the cloud;
            // every other outcome, failed checks included, calls finishScan().
            if (((String) scanCode.code).startsWith(CodeType.USER.prefix) && scanCode.idNo > 0 && ((String) scanCode.userId).length() == 36) {
                scanHandler.finishScan();
            } else if (((String) scanCode.code).startsWith(CodeType.EVENT.prefix) && ((String) scanCode.eventId).length() == 36) {
                scanHandler.finishScan();
            } else if (((String) scanCode.code).startsWith(CodeType.TIP.prefix) && ((String) scanCode.eventId).length() == 36) {
                // The result comes back through TipResultCallback kind 2 with the handler wrapped
                // in a Holder; that callback shows the found tip, or calls finishScan() on
                // failure.
                TipInfoCore.fetchFromCloud((String) scanCode.eventId, (LoadingDialog) scanHandler.loadingDialog, new TipResultCallback(2, holder));
            } else {
                scanHandler.finishScan();
            }
        }
    }
}
