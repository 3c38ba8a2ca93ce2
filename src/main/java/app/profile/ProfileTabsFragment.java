/*
 * Hosts the profile tabs: onCreateView inflates the layout, checks that the loading bar, tab
 * layout and view pager exist, and keeps them in a CoreHelper binding. onViewCreated then reads
 * that binding to give the pager a ProfilePagerAdapter and link it to the tabs, so it must run
 * after onCreateView. setupDone makes that wiring happen once per view, and onDestroyView clears
 * it so a recreated view is wired again.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.R;

import com.google.android.material.tabs.TabLayoutMediatorBase;
import tabs.TabConfigurator;
import app.util.CoreHelper;

import androidx.fragment.app.Fragment;

public class ProfileTabsFragment extends Fragment {
    public static final int INITIAL_TAB;
    /**
     * Built in onCreateView from the root, progress bar, tab layout and pager, in that order.
     * primary is read as the root, tertiary as the tab layout and quaternary as the pager.
     */
    public CoreHelper binding;
    /**
     * True once the current view has its adapter and tab mediator, which keeps the same view from
     * being wired twice.
     */
    public boolean setupDone = false;

    static {
        INITIAL_TAB = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without a parent, and the fragment host attaches the returned root.
        View view = getLayoutInflater().inflate(R.layout.fragment_profile_new_tips, null, false);
        // missingId is moved ahead of each lookup, so the exception names the first view not
        // found. For example, if loading is found but tabLayout is not, the message names
        // tabLayout.
        int missingId = R.id.loading;
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
        if (contentLoadingProgressBar != null) {
            missingId = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
            if (tabLayout != null) {
                missingId = R.id.view_pager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                if (viewPager2 != null) {
                    // The binding is made only when all three lookups succeed, so any later read
                    // of it assumes onCreateView returned normally.
                    this.binding = new CoreHelper((ConstraintLayout) view, contentLoadingProgressBar, tabLayout, viewPager2, 13);
                    // 13 is the layout type handed to the binding above
                    ConstraintLayout root;
                    // Both cases return binding.primary, which is the inflated view cast to
                    // ConstraintLayout.
                    switch (13) {
                        case 12:
                            root = (ConstraintLayout) this.binding.primary;
                            break;
                        default:
                            root = (ConstraintLayout) this.binding.primary;
                            break;
                    }
                    return root;
                }
            }
        }
        // Reached only when one of the three lookups returned null. All three views are required.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        // Cleared here so that the next onViewCreated, for a fresh view, attaches a new adapter
        // and mediator.
        this.setupDone = false;
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
    }

    @Override
    public final void onViewCreated(View view) {
        // The adapter and tab wiring run once per view; onDestroyView clears setupDone when the view goes.
        if (!this.setupDone) {
            // Passes access_profile to b2_2.logEvent only on a view's first setup, not on repeated
            // calls.
            b2_2.logEvent("access_profile");
            ((ViewPager2) this.binding.quaternary).setAdapter(new ProfilePagerAdapter(this, this));
            // This comes after setAdapter, so the pager already holds its pages when it is paired
            // with the tab layout.
            new TabLayoutMediatorBase((TabLayout) this.binding.tertiary, (ViewPager2) this.binding.quaternary, new TabConfigurator(1)).attach();
            this.setupDone = true;
        }
    }
}
