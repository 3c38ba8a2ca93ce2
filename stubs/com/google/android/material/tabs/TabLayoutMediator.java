// Stands in for Material TabLayoutMediator under its real name, one type with TabLayoutMediatorBase.
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public class TabLayoutMediator extends TabLayoutMediatorBase {
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        super(tabLayout, viewPager, strategy);
    }
}
