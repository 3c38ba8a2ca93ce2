package fragments;

/**
 * Base of the settings pages.
 */
public abstract class BaseFragment extends j1.z_2 {
    public final String getStringRes(int resId) {
        return getString(resId);
    }
}
