/*
 * Settings screen that inflates its layout by hand and binds a bottom navigation bar to a
 * ViewPager2 of settings pages with swiping disabled. It registers itself with
 * FrameworkApplication as the current activity on create, on resume and when it gains focus.
 * onCreate must finish first, because onStart and onResume read binding. The pager and navigation
 * listeners are wired once, and on each resume a PermissionPage popup, built on the first resume,
 * is shown while storage and camera permissions are missing.
 */
package com.galvator.tipcalculator.velridor;

import permissions.RuntimePermissions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import settings.SettingsPagerAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import ui.binding.SettingsBinding;

import pager.NavigationPageCallback;

import app.velridor.callbacks.ActionDispatcher;

import ads.PermissionPage;

public class TipsCalculatorSettingsActivity extends FragmentActivity {
    private static final int DEFAULT_TAB = 0;
    public SettingsBinding binding;
    public boolean started = false;
    public PermissionPage tipsPopup;
    public boolean listenersBound = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent and attachToRoot set to false. The root
        // becomes the content view only after both required children are found.
        View root = getLayoutInflater().inflate(R.layout.activity_tips_calculator_settings, null, false);
        // Tracks which required view is looked up, for the error message
        int missingId = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(root, R.id.bottomNavigation);
        if (bottomNavigation != null) {
            missingId = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.view_pager);
            if (viewPager != null) {
                binding = new SettingsBinding((ConstraintLayout) root, bottomNavigation, viewPager, 18, 0);
                setContentView((ConstraintLayout) binding.root);

                FrameworkApplication.mainActivityClass = this.getClass();
                FrameworkApplication.setCurrentActivity(this);
                return;
            }
        }
        // This point is reached only when a child is missing. For example, if the navigation bar
        // is found but the pager is not, the message is "Missing required view with ID: " followed
        // by the view_pager resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!started) {
            // started makes this block run once per activity instance, so a later onStart adds no
            // second page callback and sets no new adapter. Swiping is disabled, so pages change
            // only from code.
            if (!listenersBound) {
                ((ViewPager2) binding.pager).setUserInputEnabled(false);
                ((ViewPager2) binding.pager).setAdapter(new SettingsPagerAdapter(this));
                ((ViewPager2) binding.pager).setCurrentItem(DEFAULT_TAB);
                ((ViewPager2) binding.pager).getCurrentItem();
                // The NavigationPageCallback goes straight into the pager's external page-change
                // callback list.
                ViewPager2 pager = (ViewPager2) binding.pager;
                NavigationPageCallback pageCallback = new NavigationPageCallback(2, this);
                ((List) pager.externalPageChangeCallbacks.callbacks).add(pageCallback);
                ((BottomNavigationView) binding.navigation).setOnApplyWindowInsetsListener(null);
                ((BottomNavigationView) binding.navigation).setOnItemSelectedListener(new ActionDispatcher(1, this));
                listenersBound = true;
            }
            started = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameworkApplication.setCurrentActivity(this);
        // The popup is built on the first resume and reused afterwards. It is attached to the root
        // layout and bound before first use.
        if (tipsPopup == null) {
            PermissionPage page = new PermissionPage(0);
            page.container = (ConstraintLayout) binding.root;
            page.shouldShow = true;
            page.bindView();
            tipsPopup = page;
        }
        // tipsPopup is non-null after the block above, so showing depends only on RuntimePermissions.storageAndCameraGranted() being
        // false.
        if (tipsPopup != null && !RuntimePermissions.storageAndCameraGranted()) {
            tipsPopup.show();
        }

        // refreshPermissionStates runs on every resume, whether or not show() was called.
        PermissionPage popup = tipsPopup;
        if (popup != null) {
            popup.refreshPermissionStates();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus re-registers the activity; losing focus leaves the current activity
        // unchanged.
        if (hasFocus) {
            FrameworkApplication.setCurrentActivity(this);
        }
    }
}
