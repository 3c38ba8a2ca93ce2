/*
 * One click listener for the intro's three buttons, chosen by kind; it steps the ViewPager2 within
 * its bounds or finishes the activity.
 */
package app.intro;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.galvator.tipcalculator.ui.appintro.AppIntroActivity;

/**
 * Intro buttons: 0 previous page, 1 next page, 2 get started (closes the intro).
 */
public final class IntroClickListener implements View.OnClickListener {
    public final AppIntroActivity activity;
    public final int kind;

    public IntroClickListener(AppIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ViewPager2 pager = (ViewPager2) activity.binding.viewPager;
        switch (kind) {
            case 0:
                // Bounded at page 0, so previous does nothing on the first page.
                if (pager.getCurrentItem() > 0) pager.setCurrentItem(pager.getCurrentItem() - 1);
                return;
            case 1:
                // The upper bound is introPages.size() - 1: with 4 pages, next stops at index 3.
                if (pager.getCurrentItem() < activity.introPages.size() - 1) pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            // Any kind other than 0 or 1 finishes the activity.
            default:
                activity.finish();
        }
    }
}
