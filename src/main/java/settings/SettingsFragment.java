package settings;

/**
 * A page of the settings screen that can ask for the app to restart.
 */
public abstract class SettingsFragment extends fragments.BaseFragment {
}
