/*
 * Shows a swipeable introduction of twelve pages, each built from an image URL on the tips server
 * plus a title and a description string. onCreate inflates the layout, looks up every required
 * child view and wraps them in a binding, throwing with the resource name of the first view it
 * cannot find. onStart builds the pages and wires the pager, progress bar and the three buttons,
 * guarded by introLoaded so that later starts add no duplicate pages or callbacks. onCreate and
 * onResume both register this activity as the current one, and the back key does nothing here
 * because onBackPressed does not call super.
 */
package com.galvator.tipcalculator.ui.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import base.BaseCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.intro.IntroClickListener;
import app.intro.IntroPageChangeCallback;
import app.intro.IntroPagerAdapter;
import app.intro.IntroPage;

import util.CommonUtils;

import text.StringJoiner;

import views.AppIntroBinding;

public class AppIntroActivity extends BaseCompatActivity {
    /**
     * Set only when onCreate finds every required view; onStart reads it without a null check, so
     * onCreate must have completed first.
     */
    public AppIntroBinding binding;

    public IntroPagerAdapter pagerAdapter;
    /**
     * Set at the end of the first onStart so that page building and listener wiring run once per
     * activity instance.
     */
    public boolean introLoaded = false;
    /**
     * The adapter is given this same list as its pages, so it shows exactly what onStart adds
     * here.
     */
    public final ArrayList<IntroPage> introPages = new ArrayList<>();
    public static final int FIRST_PAGE_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView attaches the root later, and only once every
        // lookup has succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_app_intro, null, false);
        // Every view below is required; the id of the first missing one is reported.
        int missingId = R.id.controls;
        ConstraintLayout controls = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.controls);
        if (controls != null) {
            missingId = R.id.get_started;
            TextView getStarted = (TextView) ViewBindings.findChildViewById(view, R.id.get_started);
            if (getStarted != null) {
                missingId = R.id.next;
                ImageView next = (ImageView) ViewBindings.findChildViewById(view, R.id.next);
                if (next != null) {
                    missingId = R.id.prev;
                    ImageView prev = (ImageView) ViewBindings.findChildViewById(view, R.id.prev);
                    if (prev != null) {
                        missingId = R.id.progress;
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                        if (progress != null) {
                            missingId = R.id.viewPager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                            if (viewPager != null) {
                                binding = new AppIntroBinding((FrameLayout) view, controls, getStarted, next,
                                        prev, progress, viewPager, 10);
                                setContentView((FrameLayout) binding.root);
                                // Registered here and again in onResume, so the framework points
                                // at this screen on first creation and after returning from
                                // another activity.
                                FrameworkApplication.setCurrentActivity(this);
                                CommonUtils.setLightStatusBar(getWindow(), false);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // missingId was updated just before each lookup, so it names the view whose lookup
        // returned null; for example, a missing prev reports the name of R.id.prev.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!introLoaded) {
            // Resource ids are stored in pairs: page i uses the title at index 2*i and the
            // description at 2*i+1, so 24 entries give 12 pages.
            final int[] introContents = {
                    R.string.intro0_title,
                    R.string.intro0_des,
                    R.string.intro1_title,
                    R.string.intro1_des,
                    R.string.intro2_title,
                    R.string.intro2_des,
                    R.string.intro3_title,
                    R.string.intro3_des,
                    R.string.intro4_title,
                    R.string.intro4_des,
                    R.string.intro5_title,
                    R.string.intro5_des,
                    R.string.intro6_title,
                    R.string.intro6_des,
                    R.string.intro7_title,
                    R.string.intro7_des,
                    R.string.intro8_title,
                    R.string.intro8_des,
                    R.string.intro9_title,
                    R.string.intro9_des,
                    R.string.intro10_title,
                    R.string.intro10_des,
                    R.string.intro11_title,
                    R.string.intro11_des,
            };
            // The result is a format pattern, with %d filled in per page; for i = 3 the image URL
            // ends in images/intro/thumb_3.webp after the server base.
            String baseUrl = StringJoiner.join(new StringBuilder(), AppUtils.tipsServerUrl, "images/intro/thumb_%d.webp");
            // The upper bound 11 must match introContents, which holds 12 pairs; adding a page
            // means extending both, or the index 2*i+1 runs past the array.
            for (int i = 0; i <= 11; i++) {
                introPages.add(new IntroPage(
                        String.format(baseUrl, i), getString(introContents[i * 2]), getString(introContents[i * 2 + 1])
                ));
            }
            // Created only once; the progress maximum is the page count (12), and the page-change
            // callback receives the last index (11).
            if (pagerAdapter == null) {
                pagerAdapter = new IntroPagerAdapter(0);
                pagerAdapter.pages = introPages;
                ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
            }
            // Set the current page indicator.
            final int LAST_PAGE_INDEX = introPages.size() - 1;
            ((ProgressBar) binding.progress).setMax(introPages.size());
            // Set the current page to be the 1st page.
            ((ViewPager2) binding.viewPager).setCurrentItem(FIRST_PAGE_INDEX);
            // Keep track of the current page.
            ViewPager2 pager = (ViewPager2) binding.viewPager;
            ((List) pager.externalPageChangeCallbacks.callbacks).add(new IntroPageChangeCallback(this, LAST_PAGE_INDEX));
            // Set the 'click' listener for [Previous] button.
            ((ImageView) binding.prev).setOnClickListener(new IntroClickListener(this, 0));
            // Set the 'click' listener for [Next] button.
            ((ImageView) binding.next).setOnClickListener(new IntroClickListener(this, 1));
            // Set the 'click' listener for [Get started] button.
            ((TextView) binding.getStarted).setOnClickListener(new IntroClickListener(this, 2));
            // Set only after every listener is attached, so the block above runs in full before
            // the guard closes.
            introLoaded = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-registers this activity when it comes back to the foreground.
        FrameworkApplication.setCurrentActivity(this);
    }

    /**
     * Empty on purpose in effect: without the call to super, the back key neither closes the intro
     * nor leaves it.
     */
    @Override
    public final void onBackPressed() {
    }
}
