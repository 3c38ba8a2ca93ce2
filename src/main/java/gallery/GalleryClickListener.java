/*
 * Handles taps on the gallery's buttons, one instance per button with action choosing the job: 0
 * dismisses the fragment, 1 starts the camera, 2 the image picker, 3 leaves selection mode, 4
 * deletes, 5 uploads and any other value deletes cloud photos. The last three read the adapter's
 * selection first and show a toast when it is empty. Otherwise they open a two-button PopupDialog
 * whose callback is a GalleryActionTask with action 0, 1 or 2, which does the work.
 */
package gallery;

import android.Manifest;
import android.view.View;

import com.galvator.libs.AppFiles;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import core.CameraHelper;
import app.dialog.PopupDialog;
import app.dialog.ToastManager;
import permission.PermissionHelper;

public final class GalleryClickListener implements View.OnClickListener {

    public final GalleryFragment fragment;
    public final int action;
    public GalleryClickListener(GalleryFragment fragment, int action) { this.action = action; this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: fragment.dismissInternal(false,false); break;
            case 1: openCamera(); break;
            case 2: openPick(); break;
            case 3: exitSelection(); break;
            case 4: deleteSelected(); break;
            case 5: uploadSelected(); break;
            default: deleteCloudPhotos();
        }
    }

    private void openCamera() {
        b2_2.logEventValue("gallery_take_picture","","gallery");
        CameraHelper container = CameraHelper.getInstance();
        // The scope is stored on the shared CameraHelper singleton before launchCamera, so the
        // launch runs with the public scope and a folder built from the fragment's pendingPath.
        container.scope = "public";
        container.launchCamera(fragment.cameraLauncher, new String[]{AppFiles.publicPhotosFolder(fragment.pendingPath)});
    }

    private void openPick() {
        b2_2.logEventValue("gallery_pick_photo","","gallery");
        CameraHelper.getInstance();
        // Without storage permission this tap only requests it with code 104 and does not open the
        // picker.
        if(!PermissionHelper.hasStoragePermission()) {
            PermissionHelper.requestPermissions(104,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // The picker is limited to image MIME types.
            fragment.pickLauncher.launch(new String[]{"image/*"});
        }
    }

    private void exitSelection() {
        GalleryAdapter adapter = fragment.galleryAdapter;
        // Does nothing without an adapter or outside selection mode, the same check as the
        // back-key handler.
        if (adapter != null && adapter.selectionMode) {
            adapter.exitSelectionMode();
        }
    }

    private void deleteSelected() {
        final GalleryAdapter adapter = fragment.galleryAdapter;
        // galleryAdapter must be set here; each getSelectedItems call rescans items, and its size
        // fills both the title and message formats.
        if (adapter.getSelectedItems().size() == 0) {
            ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(fragment.getString(R.string.no_photos_to_delete));
        } else {
            PopupDialog dialog = new PopupDialog();
            dialog.singleButton = false;
            dialog.title = String.format(fragment.getString(R.string.delete_selected_photos), adapter.getSelectedItems().size());
            dialog.message = String.format(fragment.getString(R.string.delete_selected_photos_des), adapter.getSelectedItems().size());
            dialog.yesText = fragment.getString(R.string.delete);
            dialog.noText = fragment.getString(R.string.later);
            dialog.buildFormattedView();
            // Action 0 runs GalleryAdapter.uploadSelected, which sends the selected names to
            // SyncApi.deletePhotos.
            dialog.callback = new GalleryActionTask(fragment,0);
            dialog.showDialog();
        }
    }

    private void uploadSelected() {
        if (fragment.galleryAdapter.getSelectedItems().size() == 0) {
            ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(fragment.getString(R.string.no_photos_to_upload));
        } else {
            PopupDialog dialog = new PopupDialog();
            dialog.singleButton = false;
            dialog.title = fragment.getString(R.string.upload_photos);
            dialog.message = fragment.getString(R.string.upload_photos_des);
            dialog.yesText = fragment.getString(R.string.upload);
            dialog.noText = fragment.getString(R.string.later);
            dialog.buildFormattedView();
            // Action 1 uploads the selected photos' paths.
            dialog.callback = new GalleryActionTask(fragment, 1);
            dialog.showDialog();
        }
    }

    private void deleteCloudPhotos() {
        // Uses the same empty-selection toast as deleteSelected.
        if (fragment.galleryAdapter.getSelectedItems().size() == 0) {
            ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(fragment.getString(R.string.no_photos_to_delete));
        } else {
            PopupDialog dialog = new PopupDialog();
            dialog.singleButton = false;
            dialog.title = fragment.getString(R.string.delete_all_cloud_photos);
            dialog.message = fragment.getString(R.string.delete_cloud_photos_confirmation);
            dialog.yesText = fragment.getString(R.string.delete);
            dialog.noText = fragment.getString(R.string.later);
            dialog.buildFormattedView();
            // Action 2 also goes through GalleryAdapter.uploadSelected.
            dialog.callback = new GalleryActionTask(fragment, 2);
            dialog.showDialog();
        }
    }

}
