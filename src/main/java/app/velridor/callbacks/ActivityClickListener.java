/*
 * Routes clicks on the TipCalculatorActivity home screen to one action chosen by the kind fixed at
 * construction, so one class serves several buttons. Each branch logs a screen event through
 * b2_2.logScreenEvent and then works through the activity's public fields: the navigation menu,
 * the search controller, the camera holder or the sync panel. Kind 0 opens the menu, 1 opens
 * search, 2 starts the scanner, 3 starts a new bill and 4 handles the empty-state view. Every
 * other value shows the cloud sync panel.
 */
package app.velridor.callbacks;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.databinding.TipNavigationMenuBinding;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.velridor.component.SearchController;
import com.galvator.tipcalculator.velridor.component.SyncStatusPanel;
import com.galvator.tipcalculator.velridor.component.TipEventTask;
import com.galvator.tipcalculator.ui.scanner.ScannerActivity;

import java.lang.ref.WeakReference;

import ads.overlay.NavigationMenuPresenter;
import app.compat.ResultCallback;
import app.dialog.PopupDialog;
import scanner.ScanHandler;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value outside 0 to 4 falls to the default branch, which
     * shows the cloud sync panel.
     */
    public final int kind;
    public final TipCalculatorActivity activity;

    public ActivityClickListener(TipCalculatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The menu layout is made visible and then its draggable container is opened;
                // unlike kind 1, this branch has no busy check.
                b2_2.logScreenEvent("view_profile", "home");
                NavigationMenuPresenter navigationMenu = activity.navigationMenu;
                ((TipNavigationMenuBinding) navigationMenu.layout).root.setVisibility(View.VISIBLE);
                ((TipNavigationMenuBinding) navigationMenu.layout).root.openDraggableContainer();
                break;

            case 1:
                // While the activity reports busy, the tap is ignored entirely and not even
                // logged.
                if (activity.isBusy()) {
                    break;
                }
                b2_2.logScreenEvent("tap_welcome_text", "home");
                // The navigation menu is closed before the search panel is shown and opened.
                activity.navigationMenu.close();
                SearchController searchController = activity.searchController;
                searchController.binding.searchPanel.setVisibility(View.VISIBLE);
                searchController.binding.searchPanel.openDraggableContainer();
                // resultText may be null; when it is set, its onRetry runs after the panel opens,
                // and an ActivityRefreshListener there would call updateHeader.
                ResultCallback resultText = searchController.resultText;
                if (resultText != null) {
                    resultText.onRetry();
                }
                break;

            case 2: {
                b2_2.logScreenEvent("tap_qrcode_scanner", "home");
                ScanHandler holder = activity.cameraHolder;
                boolean granted;
                // Any exception from the permission check counts as not granted, so the tap leads
                // to the explanation dialog and the scanner is not launched.
                try {
                    granted = androidx.core.content.ContextCompat.checkSelfPermission(FrameworkApplication.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                } catch (Exception e) {
                    granted = false;
                }
                if (!granted) {
                    // Explains why the camera is needed before asking for the permission.
                    new PopupDialog()
                            .showSimple((Activity) ((WeakReference) holder.activityRef).get(), AppUtils.getString(R.string.camera),
                                    AppUtils.getString(R.string.camera_des), AppUtils.getString(R.string.allow), AppUtils.getString(R.string.later),
                                    new TipEventTask(holder, 0));
                } else {
                    // ScannerActivity is started only when the camera permission is granted, and
                    // it goes through the holder's launcher rather than startActivity.
                    b2_2.logScreenEvent("create_event_with_qr", "home");
                    Intent intent = new Intent();
                    intent.setClass(FrameworkApplication.getAppContext(), ScannerActivity.class);
                    ((androidx.activity.result.RegistryLauncher) holder.launcher).launch(intent);
                }
                break;
            }

            case 3:
                b2_2.logScreenEvent("tap_new_bill", "home");
                activity.navigationMenu.close();
                // The sync panel is reset before createNewBill runs.
                activity.syncPanel.reset();
                activity.createNewBill();
                break;

            case 4:
                b2_2.logScreenEvent("tap_empty", "empty");
                // The view must carry a tag, because toString is called on it. The tag "empty"
                // creates a new bill; any other tag only hides the sync panel.
                String tag = view.getTag().toString();
                if (tag.equals("empty")) {
                    activity.createNewBill();
                    break;
                }
                activity.syncPanel.hide();
                break;

            default:
                // Shows the sync panel and then fires a click on its cloud button, so that
                // button's own listener does the work.
                b2_2.logScreenEvent("tap_show_cloud", "empty");
                SyncStatusPanel syncPanel = activity.syncPanel;
                syncPanel.show();
                syncPanel.binding.cloudButton.performClick();
                break;
        }
    }
}
