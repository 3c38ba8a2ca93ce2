package com.galvator.tipcalculator.velridor.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import codes.CodeType;

import com.galvator.tipcalculator.TipCalculatorActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TipEditorQrTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    /** The editor's QR button shows the tip's QR code, which reads back as the tip's link. */
    @Test
    public void qrButtonShowsTheTipsCode() throws Exception {
        TipCalculatorActivity activity = Robolectric.buildActivity(TipCalculatorActivity.class).setup().get();
        await(() -> activity.initialized);
        activity.binding.toolbarEndButton.performClick();
        ShadowLooper.idleMainLooper();
        TipEventEditor editor = activity.tipEventEditor;
        ((TextView) editor.binding.summaryBinding.rightButton).performClick();
        assertEquals(View.VISIBLE, editor.binding.qrCodeView.getVisibility());
        await(() -> editor.binding.tipImage.getDrawable() instanceof BitmapDrawable);

        Bitmap code = ((BitmapDrawable) editor.binding.tipImage.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(CodeType.TIP.prefix + editor.TipsId, text);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
