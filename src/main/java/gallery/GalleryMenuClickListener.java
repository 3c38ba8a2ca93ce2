package gallery;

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

    public final int action;
    public final GalleryActivity2 activity;

    public GalleryMenuClickListener(GalleryActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        GalleryActivity2 galleryActivity2 = this.activity;
        // 0 closes, 1 takes a picture, 2 picks a photo, 3 leaves selection mode, 4 deletes the
        // selected photos, 5 uploads them. Any other value confirms deleting cloud photos.
        switch (i) {
            case 0:
                galleryActivity2.finish();
                return;
            case 1:
                b2_2.logEventValue("gallery_take_picture", "", "gallery");
                CameraHelper v = CameraHelper.getInstance();
                // The scope is set on the shared instance before the capture is launched.
                v.storageScope = "public";
                v.takePicture(
                        galleryActivity2.pickLauncher,
                        new String[] {AppFiles.publicPhotosFolder(galleryActivity2.path)});
                return;
            case 2:
                b2_2.logEventValue("gallery_pick_photo", "", "gallery");
                CameraHelper.getInstance();
                // Without permissions, they are requested with code 104 and the picker is not
                // opened in this click.
                if (!PermissionHelper.hasPermissions()) {
                    PermissionHelper.requestPermissions(104, "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE");
                } else {
                    // The document picker is limited to image MIME types.
                    galleryActivity2.captureLauncher.launch(new String[] {"image/*"});
                }
                return;
            case 3:
                GalleryAdapter galleryAdapter = galleryActivity2.adapter;
                // Does nothing when there is no adapter or selection mode is already off.
                if (galleryAdapter == null || !galleryAdapter.selectionMode) {
                    return;
                }
                galleryAdapter.exitSelectionMode();
                return;
            case 4:
                // An empty selection only shows a toast; no dialog is opened.
                if (galleryActivity2.adapter.getSelectedItems().size() == 0) {
                    ToastManager toastManager =
                            ToastManager.getInstance(galleryActivity2);
                    toastManager.showMessage(galleryActivity2.getString(R.string.no_photos_to_delete));
                    return;
                }
                PopupDialog popupDialog = new PopupDialog();
                popupDialog.singleButton = false;
                // The selection count fills both format strings, e.g. 3 selected photos puts 3
                // into the title and the message.
                popupDialog.title =
                        String.format(
                                galleryActivity2.getString(R.string.delete_selected_photos),
                                Integer.valueOf(galleryActivity2.adapter.getSelectedItems().size()));
                popupDialog.message =
                        String.format(
                                galleryActivity2.getString(R.string.delete_selected_photos_des),
                                Integer.valueOf(galleryActivity2.adapter.getSelectedItems().size()));
                // The action label goes on the confirm button (yesText) and "later" on the other.
                // This matches the upload and cloud-delete dialogs below.
                popupDialog.yesText = galleryActivity2.getString(R.string.delete);
                popupDialog.noText = galleryActivity2.getString(R.string.later);
                // All text fields are set before the view is built; the callback is attached and
                // the dialog shown afterwards.
                popupDialog.buildFormattedView();
                // The GalleryOperation action number picks its branch: 0 here, 1 for upload, 2 for
                // the cloud dialog.
                popupDialog.callback = new GalleryOperation(galleryActivity2, 0);
                popupDialog.showDialog();
                return;
            case 5:
                if (galleryActivity2.adapter.getSelectedItems().size() == 0) {
                    // This toast uses the current activity, while case 4 uses the gallery
                    // activity.
                    ToastManager toastManager2 =
                            ToastManager.getInstance(FrameworkApplication.getCurrentActivity());
                    toastManager2.showMessage(galleryActivity2.getString(R.string.no_photos_to_upload));
                    return;
                }
                PopupDialog popupDialog2 = new PopupDialog();
                popupDialog2.singleButton = false;
                popupDialog2.title = galleryActivity2.getString(R.string.upload_photos);
                popupDialog2.message = galleryActivity2.getString(R.string.upload_photos_des);
                popupDialog2.yesText = galleryActivity2.getString(R.string.upload);
                popupDialog2.noText = galleryActivity2.getString(R.string.later);
                popupDialog2.buildFormattedView();
                popupDialog2.callback = new GalleryOperation(galleryActivity2, 1);
                popupDialog2.showDialog();
                return;
            // Every action other than 0 to 5 ends up here.
            default:
                if (galleryActivity2.adapter.getSelectedItems().size() == 0) {
                    ToastManager toastManager3 =
                            ToastManager.getInstance(FrameworkApplication.getCurrentActivity());
                    toastManager3.showMessage(
                            galleryActivity2.getString(R.string.no_photos_to_delete));
                    return;
                }
                PopupDialog popupDialog3 = new PopupDialog();
                popupDialog3.singleButton = false;
                popupDialog3.title = galleryActivity2.getString(R.string.delete_all_cloud_photos);
                popupDialog3.message =
                        galleryActivity2.getString(R.string.delete_cloud_photos_confirmation);
                popupDialog3.yesText = galleryActivity2.getString(R.string.delete);
                popupDialog3.noText = galleryActivity2.getString(R.string.later);
                popupDialog3.buildFormattedView();
                popupDialog3.callback = new GalleryOperation(galleryActivity2, 2);
                popupDialog3.showDialog();
                return;
        }
    }
}
