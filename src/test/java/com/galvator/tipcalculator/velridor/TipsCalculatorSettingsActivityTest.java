package com.galvator.tipcalculator.velridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TipsCalculatorSettingsActivityTest {

    @Test
    public void settingsShowsItsPageAndTheNavigationPicksIt() {
        TipsCalculatorSettingsActivity settings = Robolectric.buildActivity(TipsCalculatorSettingsActivity.class).setup().get();
        ViewPager2 pager = (ViewPager2) settings.binding.M;
        assertNotNull(pager.getAdapter());
        BottomNavigationView navigation = (BottomNavigationView) settings.binding.L;
        assertEquals(pager.getAdapter().a(), navigation.getMenu().size());
        ((ViewGroup) navigation).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }
}
