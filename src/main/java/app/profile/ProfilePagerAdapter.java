package app.profile;

import com.galvator.tipcalculator.ui.user.LiveUserActivity;

import events.live.BookmarkListFragment;
import events.live.EventsFragment;
import events.live.LiveFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Serves pages for two hosts: mode 0 for ProfileTabsFragment and mode 1 for LiveUserActivity. The
 * constructor that runs fixes the mode.
 */
public final class ProfilePagerAdapter extends FragmentStateAdapter {
    public final Object owner;
    public final int mode;

    public ProfilePagerAdapter(ProfileTabsFragment tabsFragment, Fragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.mLifecycleRegistry);
        this.mode = 0;
        // Only the mode 1 branches cast owner to LiveUserActivity, so a ProfileTabsFragment owner is
        // never cast that way.
        this.owner = tabsFragment;
    }

    public ProfilePagerAdapter(LiveUserActivity liveUserActivity, FragmentActivity activity) {
        super(activity);
        this.mode = 1;
        this.owner = liveUserActivity;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.mode) {
            case 0:
                // getItemCount() reports two pages in this mode, so only positions 0 and 1 are requested and
                // the null return is not reached.
                if (position == 0) {
                    return new ProfileFragment();
                }
                if (position == 1) {
                    return new ProfileOthersTipsFragment();
                }
                return null;
            // Every mode other than 0 lands here. Only the LiveUserActivity constructor sets such
            // a mode, so the owner casts below hold.
            default:
                // any position other than 1 and 2 shows the live list
                if (position != 1 && position != 2) {
                    LiveFragment liveFragment = LiveFragment.newInstance();
                    liveFragment.userInfo = ((LiveUserActivity) this.owner).userInfo;
                    liveFragment.getLive = true;
                    return liveFragment;
                } else if (position == 1) {
                    BookmarkListFragment bookmarkListFragment = new BookmarkListFragment();
                    bookmarkListFragment.filterType = "bookmark";
                    bookmarkListFragment.userInfo = ((LiveUserActivity) this.owner).userInfo;
                    return bookmarkListFragment;
                } else {
                    // Only position 2 reaches this branch. The search tab also takes the
                    // activity's search view.
                    EventsFragment eventsFragment = new EventsFragment();
                    eventsFragment.filterType = "search";
                    eventsFragment.searchView = ((LiveUserActivity) this.owner).binding.search;
                    eventsFragment.userInfo = ((LiveUserActivity) this.owner).userInfo;
                    eventsFragment.getLive = true;
                    return eventsFragment;
                }
        }
    }

    @Override
    public final int getItemCount() {
        // These counts must match the positions r serves: 2 covers positions 0 and 1, and 3 covers
        // positions 0 to 2.
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }
}
