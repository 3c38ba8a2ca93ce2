/*
 * Handles the gallery screen's buttons by action code. Code 0 closes the activity, 1 starts the
 * camera and 2 picks images after a storage permission check. Code 3 leaves selection mode, 4
 * confirms deleting the selection, 5 confirms uploading it, and any other code confirms a cloud
 * delete. The three confirm branches refuse an empty selection with a toast. Otherwise each builds
 * a two-button PopupDialog whose callback is a GalleryOperation with action 0, 1 or 2, which runs
 * the chosen bulk operation.
 */
package gallery;

import android.Manifest;
import android.view.View;

import com.galvator.libs.AppFiles;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;
import app.dialog.PopupDialog;
import app.dialog.ToastManager;
import capture.CameraHelper;
import permissions.PermissionHelper;

/**
 * Click handler for the gallery screen's buttons. The {@code action} int selects the branch in
 * {@link #onClick}.
 */
public final class GalleryMenuClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; decides which branch onClick runs.
     */
    public final int action;
    public final GalleryActivity2 activity;

    public GalleryMenuClickListener(GalleryActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The event is logged before the camera starts.
                b2_2.logEventValue("gallery_take_picture", "", "gallery");
                CameraHelper cameraHelper = CameraHelper.getInstance();
                // The scope is set on the shared CameraHelper before takePicture, so this capture
                // uses the public scope.
                cameraHelper.storageScope = "public";
                // The photo goes to the public photos folder derived from activity.path, and the
                // result arrives through activity.pickLauncher.
                cameraHelper.takePicture(
                        activity.pickLauncher,
                        new String[] {AppFiles.publicPhotosFolder(activity.path)});
                return;
            case 2:
                b2_2.logEventValue("gallery_pick_photo", "", "gallery");
                CameraHelper.getInstance();
                // Without permissions, this requests write and read storage access with request
                // code 104 and opens no picker on this tap.
                if (!PermissionHelper.hasPermissions()) {
                    PermissionHelper.requestPermissions(104, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    activity.captureLauncher.launch(new String[] {"image/*"});
                }
                return;
            case 3:
                GalleryAdapter galleryAdapter = activity.adapter;
                // Does nothing when the adapter is missing or not in selection mode.
                if (galleryAdapter == null || !galleryAdapter.selectionMode) {
                    return;
                }
                galleryAdapter.exitSelectionMode();
                return;
            case 4:
                // An empty selection shows a toast and opens no dialog.
                if (activity.adapter.getSelectedItems().size() == 0) {
                    ToastManager.getInstance(activity).showMessage(activity.getString(R.string.no_photos_to_delete));
                    return;
                }
                PopupDialog deleteDialog = new PopupDialog();
                deleteDialog.singleButton = false;
                // The title and message both get the selection count through String.format; with 3
                // selected, the %d in each pattern becomes 3.
                deleteDialog.title =
                        String.format(
                                activity.getString(R.string.delete_selected_photos),
                                Integer.valueOf(activity.adapter.getSelectedItems().size()));
                deleteDialog.message =
                        String.format(
                                activity.getString(R.string.delete_selected_photos_des),
                                Integer.valueOf(activity.adapter.getSelectedItems().size()));
                // The action label goes on the confirm button (yesText) and "later" on the other.
                // This matches the upload and cloud-delete dialogs below.
                deleteDialog.yesText = activity.getString(R.string.delete);
                deleteDialog.noText = activity.getString(R.string.later);
                deleteDialog.buildFormattedView();
                // The callback is set after buildFormattedView and before showDialog.
                deleteDialog.callback = new GalleryOperation(activity, 0);
                deleteDialog.showDialog();
                return;
            case 5:
                // Same empty check as delete, but the toast uses the current activity from
                // FrameworkApplication.
                if (activity.adapter.getSelectedItems().size() == 0) {
                    ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(activity.getString(R.string.no_photos_to_upload));
                    return;
                }
                PopupDialog uploadDialog = new PopupDialog();
                uploadDialog.singleButton = false;
                uploadDialog.title = activity.getString(R.string.upload_photos);
                uploadDialog.message = activity.getString(R.string.upload_photos_des);
                uploadDialog.yesText = activity.getString(R.string.upload);
                uploadDialog.noText = activity.getString(R.string.later);
                uploadDialog.buildFormattedView();
                // GalleryOperation action 1 sends the selected paths to the server.
                uploadDialog.callback = new GalleryOperation(activity, 1);
                uploadDialog.showDialog();
                return;
            default:
                // Covers action 6 and any other code; the empty-selection toast reuses the
                // no-photos-to-delete message.
                if (activity.adapter.getSelectedItems().size() == 0) {
                    ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(
                            activity.getString(R.string.no_photos_to_delete));
                    return;
                }
                PopupDialog cloudDeleteDialog = new PopupDialog();
                cloudDeleteDialog.singleButton = false;
                cloudDeleteDialog.title = activity.getString(R.string.delete_all_cloud_photos);
                cloudDeleteDialog.message =
                        activity.getString(R.string.delete_cloud_photos_confirmation);
                cloudDeleteDialog.yesText = activity.getString(R.string.delete);
                cloudDeleteDialog.noText = activity.getString(R.string.later);
                cloudDeleteDialog.buildFormattedView();
                // GalleryOperation action 2 runs the confirmed cloud delete.
                cloudDeleteDialog.callback = new GalleryOperation(activity, 2);
                cloudDeleteDialog.showDialog();
                return;
        }
    }
}
