package settings;

import app.profile.ProfileTabsFragment;
import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;

import j1.z_2;

/**
 * The settings screen's pages: the profile and its settings.
 */
public final class SettingsPagerAdapter extends t2.e_2 {
    public SettingsPagerAdapter(TipsCalculatorSettingsActivity activity) {
        super(activity);
    }

    @Override
    public final z_2 r(int position) {
        return new ProfileTabsFragment();
    }

    @Override
    public final int a() {
        return 1;
    }
}
