/*
 * Turns the reply to an avatar or banner upload into a profile update and a toast. On success,
 * kinds 0 and 2 first set userInfo.Avatar from getAvatarUrl; every kind then calls
 * SyncApi.submitAvatarBanner and shows avatar_changed or home_changed. On error, every kind shows
 * sync_error and changes nothing. The fragment is reached through the target's owner field, or
 * through AvatarUploadCallback's target field for kind 2.
 */
package app.profile;

import com.galvator.tipcalculator.R;

import app.dialog.ToastManager;
import handlers.AvatarUploadCallback;
import http.JsonResponseCallback;
import sync.SyncApi;

import org.json.JSONObject;

/**
 * `kind` fixes the target type: 0 AvatarLoadListener, 1 LocationCallback, 2 AvatarUploadCallback
 * holding a ProfileFragment, and any other AvatarPickCallback. A mismatch throws
 * ClassCastException.
 */
public final class SyncCallback extends JsonResponseCallback {

    public final int kind;
    public final Object target;

    public SyncCallback(int kind, Object target) {
        super(9, 0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(JSONObject json) {
        switch (kind) {
            case 0: {
                AvatarLoadListener outer = (AvatarLoadListener) target;
                ProfileFragment fragment = outer.owner;
                // Avatar is updated before submitAvatarBanner, so the submitted info carries the
                // new URL.
                fragment.userInfo.Avatar = fragment.userInfo.getAvatarUrl();
                SyncApi.submitAvatarBanner(fragment.userInfo);
                ToastManager.getInstance(fragment.requireActivity()).showMessage(fragment.getString(R.string.avatar_changed));
                return;
            }
            case 1: {
                LocationCallback outer = (LocationCallback) target;
                // No field is changed here; ProfileImageTask step 8 set HomeBanner before the crop
                // and upload.
                SyncApi.submitAvatarBanner(outer.owner.userInfo);
                ProfileFragment fragment = outer.owner;
                ToastManager.getInstance(fragment.requireActivity()).showMessage(fragment.getString(R.string.home_changed));
                return;
            }
            case 2: {
                AvatarUploadCallback outer = (AvatarUploadCallback) target;
                // The AvatarUploadCallback's target must be the ProfileFragment, which
                // ProfileImageTask step 5 passes in.
                ProfileFragment fragment = (ProfileFragment) outer.target;
                fragment.userInfo.Avatar = fragment.userInfo.getAvatarUrl();
                SyncApi.submitAvatarBanner(fragment.userInfo);
                ToastManager.getInstance(fragment.requireActivity()).showMessage(fragment.getString(R.string.avatar_changed));
                return;
            }
            default: {
                AvatarPickCallback outer = (AvatarPickCallback) target;
                // ProfileImageTask step 2 set HomeBanner before the crop, so it is submitted as
                // is.
                SyncApi.submitAvatarBanner(outer.owner.userInfo);
                ProfileFragment fragment = outer.owner;
                ToastManager.getInstance(fragment.requireActivity()).showMessage(fragment.getString(R.string.home_changed));
                return;
            }
        }
    }

    @Override
    public final void onError() {
        // Values set before the upload, such as HomeBanner or the cleared Avatar, are not undone
        // on error.
        switch (kind) {
            case 0: {
                AvatarLoadListener outer = (AvatarLoadListener) target;
                ProfileFragment fragment = outer.owner;
                ToastManager.getInstance(fragment.requireActivity()).showMessage(fragment.getString(R.string.sync_error));
                return;
            }
            case 1: {
                LocationCallback outer = (LocationCallback) target;
                ProfileFragment fragment = outer.owner;
                ToastManager.getInstance(fragment.requireActivity()).showMessage(fragment.getString(R.string.sync_error));
                return;
            }
            case 2: {
                AvatarUploadCallback outer = (AvatarUploadCallback) target;
                ProfileFragment fragment = (ProfileFragment) outer.target;
                ToastManager.getInstance(fragment.requireActivity()).showMessage(fragment.getString(R.string.sync_error));
                return;
            }
            default: {
                AvatarPickCallback outer = (AvatarPickCallback) target;
                ProfileFragment fragment = outer.owner;
                ToastManager.getInstance(fragment.requireActivity()).showMessage(fragment.getString(R.string.sync_error));
                return;
            }
        }
    }
}
