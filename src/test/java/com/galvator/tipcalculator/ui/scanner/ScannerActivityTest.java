/*
 * Checks that the scanner activity ignores a frame with no code, and finishes with the decoded
 * text once a QR code is in front of its camera feed. Frames are made by frame and pushed through
 * CameraFeed. The main looper is idled after each one, so the scanner has handled the frame before
 * the checks run.
 */
package com.galvator.tipcalculator.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import camera.CameraFeed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    /**
     * Renders a 200x200 bitmap with one pixel per matrix cell; a null code gives an empty matrix,
     * so that frame is all white.
     */
    private static Bitmap frame(String code) throws Exception {
        int size = 200;
        BitMatrix matrix = code == null ? new BitMatrix(size) : new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major layout: cell (x=3, y=2) lands at index 2*200+3 = 403.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void scannerReturnsTheCodeInFrontOfTheCamera() throws Exception {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        CameraFeed.put(frame(null));
        ShadowLooper.idleMainLooper();
        // A blank frame must not end the scan.
        assertFalse(scanner.isFinishing());

        CameraFeed.put(frame("TIP:1234"));
        ShadowLooper.idleMainLooper();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The decoded text comes back under the "scanCode" extra, together with RESULT_OK.
        assertEquals("TIP:1234", shadowOf(scanner).getResultIntent().getStringExtra("scanCode"));
    }
}
