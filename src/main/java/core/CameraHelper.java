/*
 * Keeps one shared camera helper, created lazily as a capture.CameraHelper. Launching makes a new
 * timestamped JPEG file in the given folder and gets a FileProvider uri for it. It stores that uri
 * in three fields and the file path in photoPath before the launcher runs, so the result callbacks
 * can find the photo. The static helpers name album pictures, read EXIF rotation and cut 3:1
 * banners on a background executor.
 */
package core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.libs.FrameworkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import actions.ActionCallback;
import androidx.activity.result.ActivityResultLauncher;

/**
 * The app's camera helper, one shared instance: launches the camera into a new file of the given
 * folder and keeps that file's uri (captureUri, pendingUri and photoUri name the same) and path
 * (photoPath) for the result callbacks; the scope fields say what the photo is for. It also crops
 * picked pictures and reads their rotation.
 */
public class CameraHelper {
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static CameraHelper instance;

    public String scope = "";
    public String captureType = "";
    public String source = "";
    public String storageScope = "";
    public Object captureUri;
    public Object pendingUri;
    public Object photoUri;
    /** The path of the last camera file (deleted again when the capture fails). */
    public Object photoPath;
    public Object liveViewModel;

    protected CameraHelper() {
    }

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            // The lazily created instance is the capture.CameraHelper subclass, and synchronized
            // keeps concurrent first calls from making two of them.
            instance = new capture.CameraHelper();
        }
        return instance;
    }

    public static CameraHelper get() {
        return getInstance();
    }

    /** Opens the camera; the photo goes to a new file in folders[0]. */
    public void launch(ActivityResultLauncher launcher, String[] folders) {
        // Only the first folder is used, and an empty array throws ArrayIndexOutOfBoundsException.
        File folder = new File(folders[0]);
        folder.mkdirs();
        // The name is made from the millisecond clock, so two launches in the same millisecond get
        // the same file.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Context context = FrameworkApplication.getAppContext();
        // FileProvider throws IllegalArgumentException unless the authority matches a provider
        // declared in the manifest and the file lies in one of its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.my_authority), file);
        // All the uri fields and photoPath are set before launching, because the result arrives
        // later in a callback that reads them.
        captureUri = uri;
        pendingUri = uri;
        photoUri = uri;
        photoPath = file.getPath();
        launcher.launch(uri);
    }

    public void openCamera(ActivityResultLauncher launcher, String[] folders) {
        launch(launcher, folders);
    }

    public void launchCamera(ActivityResultLauncher launcher, String[] folders) {
        launch(launcher, folders);
    }

    public void takePicture(ActivityResultLauncher launcher, String[] folders) {
        launch(launcher, folders);
    }

    /** A new file name for a picture added to the album. */
    public static String encode(String album) {
        // Every character other than a letter, digit, underscore or hyphen becomes an underscore.
        // Album "My Trip!" gives My_Trip__ followed by the millisecond time and .jpg.
        return album.replaceAll("[^A-Za-z0-9_-]", "_") + "_" + System.currentTimeMillis() + ".jpg";
    }

    /** The rotation, in degrees, that the picture's EXIF data asks for. */
    public static int getExifOrientation(String path) {
        try {
            // A missing tag counts as normal. Flipped and transposed orientations fall through to
            // the default, so they give 0 like normal does.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file also gives 0, so callers always get a usable angle.
            return 0;
        }
    }

    /** Cuts the picture to a 3:1 banner saved as JPEG at the path, then tells the callback. */
    public static void cropImage(final Uri uri, final String destPath, final ActionCallback callback) {
        // Decoding and saving run on the app executor, not on the calling thread.
        FrameworkApplication.executor.execute(() -> {
            try (InputStream in = FrameworkApplication.getAppContext().getContentResolver().openInputStream(uri)) {
                Bitmap source = BitmapFactory.decodeStream(in);
                if (source != null) {
                    int width = source.getWidth();
                    // The banner is as wide as the picture allows at one third of its width in
                    // height. Integer division makes a 1000-wide picture give height 333 and width
                    // 999.
                    int height = Math.min(source.getHeight(), width / 3);
                    width = height * 3;
                    // The cut is centred. For 1200 by 900 the height is min(900, 400) = 400 and
                    // the width 1200, so the offsets are 0 and (900 - 400) / 2 = 250.
                    Bitmap banner = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                            (source.getHeight() - height) / 2, width, height);
                    File dest = new File(destPath);
                    dest.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(dest)) {
                        // The banner is saved as JPEG at quality 85, and a file already at the
                        // path is overwritten.
                        banner.compress(Bitmap.CompressFormat.JPEG, 85, out);
                    }
                }
            } catch (IOException | RuntimeException e) {
                // Decode, size and write failures only print a stack trace, and the callback still
                // runs.
                e.printStackTrace();
            }
            // The callback always runs on the main thread after the attempt, whether or not a file
            // was written.
            AppUtils.getMainHandler().post(callback::onAction);
        });
    }

    /** The banner crop, for a location picture. */
    public static void cropImageForLocation(Uri uri, String destPath, ActionCallback callback) {
        cropImage(uri, destPath, callback);
    }
}
