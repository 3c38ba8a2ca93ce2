/*
 * Completes CameraHelper.cropImageForLocation in ProfileImageTask's last step and also listens for
 * a picked location.
 */
package app.profile;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.tipcalculator.ui.profile.LocationAddress;

import actions.ActionCallback;
import core.CameraHelper;
import location.LocationPickListener;
import sync.SyncApi;
import network.RequestClient;
import ui.binding.ProfileViewHolder;

/**
 * onAction uploads the file at AppFiles.bannerFile() as the banner, with SyncCallback kind 1.
 */
public final class LocationCallback implements ActionCallback, LocationPickListener {

    public final ProfileFragment owner;

    public LocationCallback(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        // The temporary camera photo is deleted before the banner upload starts.
        AppStorage.deletePath((String) CameraHelper.getInstance().photoPath);
        SyncApi.uploadBanner(
                owner.userInfo.Id,
                AppFiles.bannerFile(),
                new SyncCallback(1, this));
    }

    @Override
    public final void onLocationPicked(LocationAddress address) {
        // userInfo.Country keeps the RequestClient-formatted address, but the field below shows
        // address.toString(). The visible text and the saved value can therefore differ in form.
        owner.userInfo.Country = RequestClient.getInstance().formatAddress(address);
        ((ProfileViewHolder) owner.binding.extra).country.setText(address.toString());
    }
}
