package com.galvator.tipcalculator.ui.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.internal.m1_2;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    /** Save writes the new event's file and leaves the screen saved and no longer editing. */
    @Test
    public void saveWritesTheEventAndEndsEditing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        EventActivity activity = Robolectric.buildActivity(EventActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.binding.nameSection.nameEdit.setText("Team lunch");
        activity.event.When.DateTo = System.currentTimeMillis() + 2 * 86400000L;
        activity.binding.topBar.actionButton.performClick();
        await(() -> activity.saved);
        assertFalse(activity.editing);
        File file = new File(m1_2.J(activity.event.Uid));
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("Team lunch"));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
