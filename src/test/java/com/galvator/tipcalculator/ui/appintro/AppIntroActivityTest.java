package com.galvator.tipcalculator.ui.appintro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvator.tipcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppIntroActivityTest {

    @Test
    public void pagesStepForwardAndBackToGetStarted() {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = intro.findViewById(R.id.viewPager);
        assertTrue(shows(root, intro.getString(R.string.intro0_title)));
        for (int i = 0; i < 11; i++) {
            intro.findViewById(R.id.next).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shows(root, intro.getString(R.string.intro11_title)));
        assertEquals(12, ((ProgressBar) intro.findViewById(R.id.progress)).getProgress());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.get_started).getVisibility());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.next).getVisibility());

        intro.findViewById(R.id.prev).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, intro.findViewById(R.id.get_started).getVisibility());
        assertEquals(11, ((ProgressBar) intro.findViewById(R.id.progress)).getProgress());

        intro.onBackPressed();
        assertFalse(intro.isFinishing());
        intro.findViewById(R.id.get_started).performClick();
        assertTrue(intro.isFinishing());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
