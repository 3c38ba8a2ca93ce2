/*
 * Supplies tab titles to a TabLayoutMediator, choosing one of two fixed string-resource lists by
 * kind.
 */
package tabs;

import com.galvator.tipcalculator.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab titles: kind 1 the profile tabs (profile, others), kind 5 a user's tabs (posts, bookmarks,
 * search).
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] PROFILE_TABS = {R.string.tab_profile, R.string.tab_others};
    private static final int[] USER_TABS = {R.string.posts, R.string.tab_bookmarks, R.string.tab_search};

    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 1 uses the profile titles; every other kind, not only 5, uses the user titles.
        int[] titles = kind == 1 ? PROFILE_TABS : USER_TABS;
        // Positions beyond the list keep no text. For example, kind 1 has two titles, so a tab at
        // position 2 stays blank.
        if (position < titles.length) tab.setText(titles[position]);
    }
}
