/*
 * getStringRes reads a string resource; the fragment must be attached.
 */
package fragments;

/**
 * Base of the settings pages.
 */
public abstract class BaseFragment extends androidx.fragment.app.Fragment {
    public final String getStringRes(int resId) {
        return getString(resId);
    }
}
