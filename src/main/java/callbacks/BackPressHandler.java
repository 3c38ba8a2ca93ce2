/*
 * A back-press callback that, while enabled, takes one back press on the ProfileFragment by hiding
 * its callbackHost view and then switching itself off.
 */
package callbacks;

import android.view.View;

import app.profile.ProfileFragment;

/**
 * Back-press callbacks by kind. Kind 1 belongs to ProfileFragment: a back press while the QR code
 * overlay is up hides the overlay and stops intercepting back presses.
 */
public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public BackPressHandler(int kind, Object owner, boolean enabled) {
        // enabled decides whether the dispatcher sends back presses here from the start.
        super(enabled);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            default:
                ((View) ((ProfileFragment) owner).binding.callbackHost).setVisibility(View.GONE);
                // Once disabled, later back presses go to the next callback or to the activity's
                // default handling until setEnabled(true) is called again.
                setEnabled(false);
                break;
        }
    }
}
