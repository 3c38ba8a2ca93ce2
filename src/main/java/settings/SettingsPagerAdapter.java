/*
 * Pages for the settings screen: a one-page FragmentStateAdapter whose page is the profile tabs
 * fragment.
 */
package settings;

import app.profile.ProfileTabsFragment;
import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;

import androidx.fragment.app.Fragment;

/**
 * The settings screen's pages: the profile and its settings.
 */
public final class SettingsPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public SettingsPagerAdapter(TipsCalculatorSettingsActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Every requested position gets a fresh ProfileTabsFragment; with a count of 1 only
        // position 0 is ever asked for.
        return new ProfileTabsFragment();
    }

    @Override
    public final int getItemCount() {
        // Raising this count also needs createFragment to return something different for the new
        // positions.
        return 1;
    }
}
