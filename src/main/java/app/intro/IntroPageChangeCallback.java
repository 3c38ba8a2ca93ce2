/*
 * Updates the intro controls each time the pager selects a page, using the page index and the
 * lastIndex given at construction.
 */
package app.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galvator.tipcalculator.ui.appintro.AppIntroActivity;

/**
 * Moves the progress bar with the page and shows prev/next/get started as fits the page.
 */
public final class IntroPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final AppIntroActivity activity;
    /**
     * Must be the index of the last page, one less than the page count, or next and get started
     * appear on the wrong page.
     */
    public final int lastIndex;

    public IntroPageChangeCallback(AppIntroActivity activity, int lastIndex) {
        this.activity = activity;
        this.lastIndex = lastIndex;
    }

    /**
     * Progress counts from 1, so page 0 of 4 shows 1 and the last page shows 4, and the bar's max
     * must equal the page count. prev uses INVISIBLE and keeps its space, while get started uses
     * GONE on every page but the last.
     */
    @Override
    public void onPageSelected(int position) {
        ((ProgressBar) activity.binding.progress).setProgress(position + 1);
        ((ImageView) activity.binding.prev).setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) activity.binding.next).setVisibility(position < lastIndex ? View.VISIBLE : View.INVISIBLE);
        ((TextView) activity.binding.getStarted).setVisibility(position == lastIndex ? View.VISIBLE : View.GONE);
    }
}
