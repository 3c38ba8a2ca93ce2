package app.image;

import android.graphics.Bitmap;

import actions.ActionCallback;

import callbacks.ImageCallback;

import com.galvator.libs.AppFiles;

import java.io.FileOutputStream;
import java.io.OutputStream;

import util.CommonUtils;

public final class ImageSaver {

    public final ActionCallback listener;

    public ImageSaver(ImageCallback listener) {
        this.listener = listener;
    }

    public final void saveBitmap(Bitmap bitmap) {
        try {
            CommonUtils.putString("ak", AppFiles.avatarFile());
            String fileFullPath = AppFiles.avatarFile();

            try (OutputStream fOutputStream = new FileOutputStream(fileFullPath)) {
                // Written as JPEG at quality 75. The destination path comes from AppFiles.avatarFile(), which is
                // also stored under "ak".
                boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fOutputStream);
                if (success) {
                    fOutputStream.flush();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        // Reached only when no step above threw.
        if (listener != null) {
            listener.onComplete();
        }
    }
}
