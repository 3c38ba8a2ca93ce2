// Stands in for Material CollapsingToolbarLayout: a FrameLayout whose title shows in its first Toolbar child.
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    CharSequence title;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    Toolbar toolbar() {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child instanceof Toolbar) return (Toolbar) child;
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (toolbar() != null) toolbar().setTitle(title);
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Colours the Toolbar background, unlike Material, which draws a scrim that shows as the
     * layout collapses.
     */
    public void setContentScrimColor(int color) {
        if (toolbar() != null) toolbar().setBackgroundColor(color);
    }

    public void setCollapsedTitleTextColor(int color) {
        if (toolbar() != null) toolbar().setTitleTextColor(color);
    }

    /**
     * Ignored here; Material sets the expanded title color.
     */
    public void setExpandedTitleTextColor(ColorStateList colors) {
    }
}
