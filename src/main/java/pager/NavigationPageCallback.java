/*
 * Keeps the settings screen's bottom navigation checked on the item that matches the ViewPager2
 * page just selected. The switch has only a default branch, so every kind casts target to
 * TipsCalculatorSettingsActivity.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Page callbacks by kind (ViewPager2.OnPageChangeCallback). Kind 2: the settings screen's bottom
 * navigation follows the page shown.
 */
public final class NavigationPageCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * Read only by the switch, where any value takes the default path.
     */
    public final int kind;
    public final Object target;

    public NavigationPageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            default:
                BottomNavigationView navigation = (BottomNavigationView) ((TipsCalculatorSettingsActivity) target).binding.navigation;
                // A page past the menu's last item leaves the check unchanged; for example, page 4
                // with a 4-item menu.
                if (position < navigation.getMenu().size()) {
                    navigation.getMenu().getItem(position).setChecked(true);
                }
                break;
        }
    }
}
