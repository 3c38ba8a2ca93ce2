package com.galvator.tipcalculator.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    /** A frame without a code is passed over; the first frame with one returns its text. */
    @Test
    public void scannedCodeIsReturned() throws Exception {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        CameraFeed.put(blank);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        BitMatrix matrix = new QRCodeWriter().encode("TIP:1234", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap code = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        CameraFeed.put(code);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("TIP:1234", shadow.getResultIntent().getStringExtra("scanCode"));
    }
}
