/*
 * Resolves the activity the manifest marks as launcher, brings it up with setup, and then gives
 * background work time by advancing the main looper's clock while also sleeping in real time.
 * print and draw then walk the decor view tree depth first. Both skip any view that is not shown,
 * together with its whole subtree. draw paints onto a white AWT image in window coordinates, and
 * that image is written as a PNG.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * The README's start command (not a test: its name keeps it out of the test run). Starts the server
 * stand-in, then the Application and the launcher activity as the manifest declares them, waits
 * for the sign-in, prints what the screen shows and saves a screenshot to target/start-screen.png.
 * Robolectric's native canvas can't load SDK 35's fonts here, so the screenshot is drawn from the
 * view tree: each shown view's colour or outline at its place, and its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h780dp")
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry. If there is none, launch is
        // null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest names something that is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Fifty rounds of 100 ms looper time plus 100 ms of real sleep give about 5 s on the
        // looper clock and at least 5 s of wall time. This lets background replies and delayed
        // posts reach the screen.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getName() + " shows:");
        print(root);
        // The sizes are raised to at least 1 because BufferedImage rejects a zero width or height,
        // which happens if the decor view was never laid out.
        BufferedImage image = new BufferedImage(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // A TYPE_INT_RGB image starts out black, so it is filled with white first as the base.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        draw(root, g);
        // ImageIO does not create the target folder; the write fails if it is missing.
        ImageIO.write(image, "png", new File("target/start-screen.png"));
        System.out.println("== screenshot: target/start-screen.png");
    }

    private static void draw(View view, Graphics2D g) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return;
        int[] at = new int[2];
        // Coordinates are relative to the window, so no parent offsets need to be added up during
        // the recursion.
        view.getLocationInWindow(at);
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            // Passing true keeps the colour's alpha, so translucent backgrounds blend over
            // whatever was drawn before them.
            g.setColor(new Color(((ColorDrawable) background).getColor(), true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        } else if (!(view instanceof ViewGroup)) {
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            g.setColor(new Color(text.getCurrentTextColor(), true));
            // The text size in pixels is used as the AWT font size, with a minimum of 10.
            g.setFont(g.getFont().deriveFont(Math.max(text.getTextSize(), 10f)));
            // Text is drawn at the left padding, with its baseline near the vertical middle. For
            // example, height 48 and text size 42 give 24 + 14 = 38.
            g.drawString(text.getText().toString(), at[0] + text.getPaddingLeft(), at[1] + view.getHeight() / 2 + (int) text.getTextSize() / 3);
        }
        if (view instanceof ViewGroup) {
            java.awt.Shape clip = g.getClip();
            // Children are clipped to the group's bounds, and the earlier clip is restored
            // afterwards so that sibling views are not clipped.
            g.clipRect(at[0], at[1], view.getWidth(), view.getHeight());
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) draw(((ViewGroup) view).getChildAt(i), g);
            g.setClip(clip);
        }
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        // Empty text views are skipped, so only visible, non-blank text is printed, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
