/*
 * Runs an ad overlay inside a host Activity and forwards that activity's lifecycle events to the
 * listener carried in the overlay info parcel. onCreate finishes the host when the parcel is
 * missing or saved state shows an earlier resume. On a fresh start it notifies the creation
 * callbacks, then hands the display to OverlayLauncher and finishes if that launch returns false.
 * hasResumed is set on the first onResume and saved in onSaveInstanceState, so a second resume or
 * a recreated host finishes the activity. When onPause, o() or t() find the activity finishing,
 * they call closeOverlay, which reports the close at most once.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.OverlayObserver;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdOverlayBase;

import client.AdEventCallbacks;
import client.SdkSettings;
import core.AdsCore;
import launcher.OverlayLauncher;
import wrapper.ActivityHolder;

public final class OverlayActivity extends AdOverlayBase {
    public final Activity activity;
    public final AdOverlayInfoParcel overlayInfo;
    /**
     * Set by onContentViewSet; when true, onCreate does not request the no-title feature.
     */
    public boolean titleHidden = false;
    /**
     * Guards closeOverlay so onOverlayClosed fires at most once.
     */
    public boolean destroyed = false;
    /**
     * Becomes true on the first onResume and survives recreation through the saved bundle.
     */
    public boolean hasResumed = false;

    public OverlayActivity(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AdFlag flag = AdFlags.OVERLAY_NO_TITLE;
        SdkSettings settings = SdkSettings.instance;
        // The no-title feature is requested first because window features must be requested before
        // content is set. A prior call to onContentViewSet() skips it.
        if (((Boolean) settings.flags.get(flag)).booleanValue() && !this.titleHidden) {
            // 1 is Window.FEATURE_NO_TITLE
            this.activity.requestWindowFeature(1);
        }
        // True only when a previous instance saved hasResumed as true; a null bundle or a missing
        // key leaves it false.
        boolean resumedBefore = false;
        if (bundle != null && bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false)) {
            resumedBefore = true;
        }
        AdOverlayInfoParcel adOverlayInfoParcel = this.overlayInfo;
        if (adOverlayInfoParcel == null) {
            this.activity.finish();
            return;
        }
        // A recreated host whose overlay had already resumed is closed rather than shown a second
        // time.
        if (resumedBefore) {
            this.activity.finish();
            return;
        }
        // Creation and opened callbacks fire only on a fresh start, so recreating the host does
        // not repeat them.
        if (bundle == null) {
            AdEventCallbacks adEventCallbacks = adOverlayInfoParcel.adEventCallbacks;
            if (adEventCallbacks != null) {
                adEventCallbacks.onOverlayCreated();
            }
            OverlayObserver overlayObserver = adOverlayInfoParcel.overlayObserver;
            if (overlayObserver != null) {
                overlayObserver.onOverlayCreated();
            }
            OverlayListener overlayListener;
            // A missing extra defaults to true, so only an explicit false suppresses
            // onOverlayOpened; a null intent also skips it.
            if (this.activity.getIntent() != null && this.activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true) && (overlayListener = adOverlayInfoParcel.overlayListener) != null) {
                overlayListener.onOverlayOpened();
            }
        }
        OverlayLauncher overlayLauncher = AdsCore.instance.overlayLauncher;
        OverlayConfig overlayConfig = adOverlayInfoParcel.config;
        Activity activity = this.activity;
        OverlayCallback overlayCallback = overlayConfig.callback;
        // A true result leaves the host running; false means nothing was launched, so the activity
        // finishes.
        if (OverlayLauncher.launch(activity, overlayConfig, adOverlayInfoParcel.launchExtra, overlayCallback)) {
            return;
        }
        activity.finish();
    }

    @Override
    public final boolean d0() {
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    }

    /**
     * Several lifecycle hooks can reach this method, and the lock together with the destroyed flag
     * lets only the first call report close code 4; later calls do nothing.
     */
    public final synchronized void closeOverlay() {
        if (!this.destroyed) {
            OverlayListener overlayListener = this.overlayInfo.overlayListener;
            if (overlayListener != null) {
                overlayListener.onOverlayClosed(4);
            }
            this.destroyed = true;
        }
    }

    @Override
    public final void f() {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Saves hasResumed so that onCreate finishes a recreated host instead of reopening the overlay.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
    }

    @Override
    public final void onPause() {
        OverlayListener overlayListener = this.overlayInfo.overlayListener;
        if (overlayListener != null) {
            overlayListener.onOverlayPaused();
        }
        // A plain pause keeps the overlay alive; it closes only when the activity is actually
        // going away.
        if (this.activity.isFinishing()) {
            closeOverlay();
        }
    }

    @Override
    public final void o() {
        if (this.activity.isFinishing()) {
            closeOverlay();
        }
    }

    @Override
    public final void p() {
    }

    @Override
    public final void onStart() {
        OverlayListener overlayListener = this.overlayInfo.overlayListener;
        if (overlayListener != null) {
            overlayListener.onOverlayStarted();
        }
    }

    @Override
    public final void onResume() {
        boolean resumed = this.hasResumed;
        Activity activity = this.activity;
        // For example, the sequence resume, pause, resume finishes the host on the second resume,
        // because hasResumed is already true.
        if (resumed) {
            activity.finish();
            return;
        }
        this.hasResumed = true;
        OverlayListener overlayListener = this.overlayInfo.overlayListener;
        if (overlayListener != null) {
            overlayListener.onOverlayResumed();
        }
    }

    @Override
    public final void t() {
        if (this.activity.isFinishing()) {
            closeOverlay();
        }
    }

    @Override
    public final void t0(ActivityHolder activityHolder) {
    }

    @Override
    public final void onContentViewSet() {
        // Records that content is already in place, since onCreate can no longer request window
        // features after that.
        this.titleHidden = true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public final void z() {
    }
}
