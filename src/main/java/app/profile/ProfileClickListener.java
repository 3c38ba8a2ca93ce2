package app.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.ScreenViews;
import com.galvator.libs.BundleUtils;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.profile.LocationAddress;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;
import com.galvator.tipcalculator.ui.user.UserInfo;

import app.dialog.PopupDialog;
import app.dialog.ToastManager;
import app.datetime.DateUtils;
import carousel.DispatchRunnable;
import callbacks.UpdateCallback;
import requests.RequestPriority;
import storage.CommonUtils;
import textfield.ContextUtil;
import ui.binding.ProfileViewHolder;
import urls.UriFactory;

import java.util.Locale;

/**
 * One listener serves every profile control. `type` chooses the action, so each view must be given
 * the code for its own control. Any code other than 0 to 10 saves the whole profile.
 */
public final class ProfileClickListener implements View.OnClickListener {

    public final int type;
    public final ProfileFragment owner;

    public ProfileClickListener(ProfileFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment self = owner;
        switch (type) {
            case 0:
                ((Dialog) self.imageChooser.tertiary).show();
                return;
            case 1:
                ((Dialog) self.changePasswordDialog.dialog).show();
                return;
            case 2:
                new PopupDialog()
                        .show(AppUtils.getString(R.string.reset_profile), AppUtils.getString(R.string.reset_profile_des),
                        AppUtils.getString(R.string.not_now), AppUtils.getString(R.string.reset_profile), new ProfileActionTask(self, 0));
                return;
            // The send label goes in noText and later in yesText. Task kind 1 opens the account
            // deletion page.
            case 3: {
                b2_2.logEvent("profile_request_delete_account");
                PopupDialog dialog = new PopupDialog();
                dialog.singleButton = false;
                dialog.title = self.getString(R.string.delete_account);
                dialog.message = self.getString(R.string.delete_account_des);
                dialog.noText = self.getString(R.string.send);
                dialog.yesText = self.getString(R.string.later);
                dialog.buildFormattedView();
                dialog.callback = new ProfileActionTask(self, 1);
                dialog.showDialog();
                return;
            }
            case 4:
                ((ProfileViewHolder) self.binding.extra).avatar.showContextMenu();
                return;
            case 5:
                ((ProfileViewHolder) self.binding.extra).headerPic.showContextMenu();
                return;
            case 6: {
                UserInfo userInfo = self.userInfo;
                String k = userInfo.Id;
                LiveUserActivity.launch(userInfo.IdNo, k);
                return;
            }
            // Hiding the overlay also disables the back callback, so back presses stop being
            // intercepted.
            case 7:
                ((RelativeLayout) self.binding.callbackHost).setVisibility(View.GONE);
                self.backPressedCallback.setEnabled(false);
                return;
            case 8:
                // The back callback is enabled even when this toggle hides an overlay that was
                // visible.
                self.backPressedCallback.setEnabled(true);
                RelativeLayout overlay = (RelativeLayout) self.binding.callbackHost;
                overlay.setVisibility(overlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                AppUtils.getMainHandler().post(new DispatchRunnable(10, self));
                return;
            case 9: {
                ProfileViewHolder vh = (ProfileViewHolder) self.binding.extra;
                // The trimmed username is stored before it is validated, so a rejected name still
                // replaces the stored one.
                self.userInfo.Username = vh.nickname.getText().toString().trim();
                // Only 8 to 16 ASCII letters or digits pass. For example "abc12345" passes, while
                // "abc_1234" and a 17-character name fail. The regex already enforces the length
                // check.
                if (self.userInfo.Username.length() >= 8 && self.userInfo.Username.matches("^([a-zA-Z\\d]{8,16})$")) {
                    PopupDialog dialog = new PopupDialog();
                    dialog.singleButton = false;
                    dialog.title = self.getString(R.string.create_username);
                    dialog.message = self.getString(R.string.create_username_des);
                    dialog.noText = self.getString(R.string.apply_filter);
                    dialog.yesText = self.getString(R.string.later);
                    dialog.cancelable = false;
                    // Task kind 4 reaches the default branch of ProfileActionTask, which submits
                    // the username.
                    dialog.callback = new ProfileActionTask(self, 4);
                    dialog.buildFormattedView();
                    dialog.showDialog();
                } else {
                    ToastManager.getInstance(self.requireActivity()).showMessage(self.getString(R.string.username_error));
                    ((ProfileViewHolder) self.binding.extra).nickname.requestFocus();
                }
                return;
            }
            case 10: {
                LocationAddress address = LocationAddress.fromCountry(self.userInfo.Country);
                ScreenViews ctrl = self.layoutHelper;
                ctrl.preselect(address);
                ctrl.showCountryPicker();
                return;
            }
            default: {
                LocationAddress address = LocationAddress.fromCountry(self.userInfo.Country);
                // If the stored country gives no code, the device locale is used. Its name is
                // given in English, e.g. "US" gives "United States". The locale country can itself
                // be empty.
                if (address.CoId.isEmpty()) {
                    address.CoId = Locale.getDefault().getCountry();
                    address.Co = Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
                }
                // The formatted address is kept under "usrlok" and is also written to Country
                // below.
                CommonUtils.store(ContextUtil.getInstance().formatAddress(address), "usrlok");
                ProfileViewHolder vh = (ProfileViewHolder) self.binding.extra;
                self.userInfo.BriefInfo = vh.briefIntro.getText().toString().trim();
                self.userInfo.Name = vh.userName.getText().toString().trim();
                self.userInfo.Username = vh.nickname.getText().toString().trim();
                self.userInfo.Country = ContextUtil.getInstance().formatAddress(address);
                self.userInfo.DoB = vh.dobDate.getText().toString().trim();
                self.userInfo.Email = vh.email.getText().toString().trim();
                String rawFb = vh.facebookId.getText().toString().trim();
                // The normalised link is written back into the field, so the user sees the value
                // that gets saved.
                String normalizedFb = ProfileFragment.normalizeFacebookUrl(rawFb);
                vh.facebookId.setText(normalizedFb);
                self.userInfo.FbId = normalizedFb;
                self.userInfo.PhoneNo = vh.phoneNo.getText().toString().trim();
                self.userInfo.Website = vh.website.getText().toString().trim();
                // Every save rebuilds Avatar from the user Id, replacing whatever it held.
                self.userInfo.Avatar = UriFactory.buildAvatarUrl(self.userInfo.Id).toString();
                AppStorage.setUserName(self.userInfo.Name);
                b2_2.logEvent("profile_save");
                // The result has the form "d=<timestamp>&n=<name>;".
                self.userInfo.More = String.format("d=%s&n=%s;", DateUtils.getFileNameTimestamp(), self.userInfo.Name);
                UserInfo info = self.userInfo;
                UpdateCallback callback = new UpdateCallback(5, self);
                // Every field is sent as a string, with IdNo converted by String.valueOf. The
                // reply goes to UpdateCallback code 5.
                Bundle bundle = BundleUtils.bundleOf("tag", "sync_submitUserInfo", "a", "sprf");
                bundle.putString("idno", String.valueOf(info.IdNo));
                bundle.putString("userid", info.Id);
                bundle.putString("n", info.Name);
                bundle.putString("banner", info.HomeBanner);
                bundle.putString("avt", info.Avatar);
                bundle.putString("bio", info.BriefInfo);
                bundle.putString("phoneno", info.PhoneNo);
                bundle.putString("email", info.Email);
                bundle.putString("web", info.Website);
                bundle.putString("dob", info.DoB);
                bundle.putString("country", info.Country);
                bundle.putString("lang", info.Language);
                bundle.putString("fbId", info.FbId);
                bundle.putString("more", info.More);
                bundle.putString("status", info.Status);
                ContextUtil.postRequest(AppUtils.profileUrl, bundle, RequestPriority.MEDIUM, callback);
                return;
            }
        }
    }
}
