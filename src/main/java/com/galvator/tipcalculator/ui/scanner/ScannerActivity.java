/*
 * Scans frames from CameraFeed while the activity is in the foreground: onResume opens the feed
 * with this activity as frame listener, and onPause closes it. Each frame is shown in preview and
 * run through ZXing; the first frame that yields text sets done and runs a TaskRunnable with a
 * ScanResult holding that text.
 */
package com.galvator.tipcalculator.ui.scanner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import camera.CameraFeed;
import media.audio.track.TaskRunnable;
import scan.ScanResult;

/**
 * Reads a QR code from the camera's frames and returns its text as the extra "scanCode".
 */
public class ScannerActivity extends Activity implements CameraFeed.FrameListener {
    public ImageView preview;
    /**
     * One reader serves every frame; decode resets it after each attempt.
     */
    public final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Once true, later frames are ignored entirely, including the preview update.
     */
    public boolean done = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        preview = findViewById(R.id.preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FrameworkApplication.setCurrentActivity(this);
        CameraFeed.open(this);
    }

    @Override
    protected void onPause() {
        // Closed before super.onPause, the reverse of the order onResume uses.
        CameraFeed.close();
        super.onPause();
    }

    @Override
    public void onFrame(Bitmap frame) {
        if (done) {
            return;
        }
        preview.setImageBitmap(frame);
        String code = decode(frame);
        if (code != null) {
            // Set before the result runs, so a frame arriving meanwhile does not scan again.
            done = true;
            new TaskRunnable(this, 27, new ScanResult(code)).run();
        }
    }

    /** The text of the code in the frame, or null when the frame holds none. */
    public final String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One int per pixel: a 640 by 480 frame needs 307200 ints on every call.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // In finally, so the reader is reset whether decoding found a code or threw.
            reader.reset();
        }
    }
}
