/*
 * A back-press callback for a list fragment. It disables itself and then passes the press on to
 * its owner's activity.
 */
package fragment;

import androidx.fragment.app.Fragment;

/**
 * A list fragment's back-press callback (kinds 2 bookmarks, 3 live): it steps aside and hands the
 * back press on to the activity.
 */
public final class FragmentBackPressCallback extends androidx.activity.OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public FragmentBackPressCallback(int kind, Object owner, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        // Disabling first stops the activity's dispatcher from sending the same press back here in
        // a loop. The callback stays disabled afterwards.
        setEnabled(false);
        ((Fragment) owner).requireActivity().onBackPressed();
    }
}
