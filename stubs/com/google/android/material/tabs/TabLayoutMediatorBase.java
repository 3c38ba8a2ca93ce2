// Stands in for Material TabLayoutMediator: one tab per page, kept in step with the pager.
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public class TabLayoutMediatorBase {
    final TabLayout tabLayout;
    final ViewPager2 viewPager;
    final TabLayoutMediator.TabConfigurationStrategy strategy;

    public TabLayoutMediatorBase(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public void attach() {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        tabLayout.removeAllTabs();
        int count = viewPager.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, position);
            tabLayout.addTab(tab);
        }
        if (count > 0) tabLayout.selectTab(tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), count - 1)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null && tabLayout.getSelectedTabPosition() != position) tabLayout.selectTab(tab);
            }
        });
    }
}
