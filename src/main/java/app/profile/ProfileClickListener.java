/*
 * Dispatches the profile screen's clicks by `type`, with each value bound to one control of a
 * ProfileFragment. Several types only open a dialog, a context menu or the overlay held in
 * binding.callbackHost. Types 2, 3 and 9 show a PopupDialog whose callback is ProfileActionTask
 * kind 0, 1 or 4. The default type copies every edit field into owner.userInfo, stores the
 * location and posts the whole profile.
 */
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
import network.RequestClient;
import ui.binding.ProfileViewHolder;
import urls.UriFactory;

import java.util.Locale;

public final class ProfileClickListener implements View.OnClickListener {

    public final int type;
    public final ProfileFragment owner;

    public ProfileClickListener(ProfileFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((Dialog) owner.imageChooser.tertiary).show();
                return;
            case 1:
                ((Dialog) owner.changePasswordDialog.dialog).show();
                return;
            case 2:
                new PopupDialog()
                        .show(AppUtils.getString(R.string.reset_profile), AppUtils.getString(R.string.reset_profile_des),
                        AppUtils.getString(R.string.not_now), AppUtils.getString(R.string.reset_profile), new ProfileActionTask(owner, 0));
                return;
            case 3: {
                b2_2.logEvent("profile_request_delete_account");
                PopupDialog dialog = new PopupDialog();
                dialog.singleButton = false;
                dialog.title = owner.getString(R.string.delete_account);
                dialog.message = owner.getString(R.string.delete_account_des);
                dialog.noText = owner.getString(R.string.send);
                dialog.yesText = owner.getString(R.string.later);
                dialog.buildFormattedView();
                // ProfileActionTask kind 1 opens the deletion page in a browser rather than
                // sending a request.
                dialog.callback = new ProfileActionTask(owner, 1);
                dialog.showDialog();
                return;
            }
            case 4:
                ((ProfileViewHolder) owner.binding.extra).avatar.showContextMenu();
                return;
            case 5:
                ((ProfileViewHolder) owner.binding.extra).headerPic.showContextMenu();
                return;
            case 6: {
                UserInfo userInfo = owner.userInfo;
                String k = userInfo.Id;
                LiveUserActivity.launch(userInfo.IdNo, k);
                return;
            }
            case 7:
                ((RelativeLayout) owner.binding.callbackHost).setVisibility(View.GONE);
                owner.backPressedCallback.setEnabled(false);
                return;
            case 8:
                // The back callback is enabled whichever way the toggle below goes.
                // DispatchRunnable 10 is posted to the main handler, so it runs after this click
                // returns.
                owner.backPressedCallback.setEnabled(true);
                RelativeLayout overlay = (RelativeLayout) owner.binding.callbackHost;
                overlay.setVisibility(overlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                AppUtils.getMainHandler().post(new DispatchRunnable(10, owner));
                return;
            case 9: {
                ProfileViewHolder vh = (ProfileViewHolder) owner.binding.extra;
                // The trimmed nickname is stored in userInfo before validation, so it stays there
                // even when rejected.
                owner.userInfo.Username = vh.nickname.getText().toString().trim();
                // The pattern alone requires 8 to 16 letters or digits. For example, abc12345
                // passes, while abc 1234 (with an inner space) or a 17-character name fails and
                // shows username_error.
                if (owner.userInfo.Username.length() >= 8 && owner.userInfo.Username.matches("^([a-zA-Z\\d]{8,16})$")) {
                    PopupDialog dialog = new PopupDialog();
                    dialog.singleButton = false;
                    dialog.title = owner.getString(R.string.create_username);
                    dialog.message = owner.getString(R.string.create_username_des);
                    dialog.noText = owner.getString(R.string.apply_filter);
                    dialog.yesText = owner.getString(R.string.later);
                    dialog.cancelable = false;
                    // ProfileActionTask kind 4 submits the Username just set above.
                    dialog.callback = new ProfileActionTask(owner, 4);
                    dialog.buildFormattedView();
                    dialog.showDialog();
                } else {
                    ToastManager.getInstance(owner.requireActivity()).showMessage(owner.getString(R.string.username_error));
                    ((ProfileViewHolder) owner.binding.extra).nickname.requestFocus();
                }
                return;
            }
            case 10: {
                // The stored Country string is parsed back into a LocationAddress and preselected
                // before the picker opens.
                LocationAddress address = LocationAddress.fromCountry(owner.userInfo.Country);
                ScreenViews ctrl = owner.layoutHelper;
                ctrl.preselect(address);
                ctrl.showCountryPicker();
                return;
            }
            default: {
                LocationAddress address = LocationAddress.fromCountry(owner.userInfo.Country);
                // When no country id is stored, the device locale fills it in. For example, a
                // locale with country FR gives CoId FR and Co France, named in English.
                if (address.CoId.isEmpty()) {
                    address.CoId = Locale.getDefault().getCountry();
                    address.Co = Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
                }
                // The formatted address is stored under usrlok, and the same formatted string
                // becomes userInfo.Country below.
                CommonUtils.store(RequestClient.getInstance().formatAddress(address), "usrlok");
                ProfileViewHolder vh = (ProfileViewHolder) owner.binding.extra;
                owner.userInfo.BriefInfo = vh.briefIntro.getText().toString().trim();
                owner.userInfo.Name = vh.userName.getText().toString().trim();
                owner.userInfo.Username = vh.nickname.getText().toString().trim();
                owner.userInfo.Country = RequestClient.getInstance().formatAddress(address);
                owner.userInfo.DoB = vh.dobDate.getText().toString().trim();
                owner.userInfo.Email = vh.email.getText().toString().trim();
                // The Facebook value is normalized and written back to the field, so the screen
                // shows the form that is saved.
                String rawFb = vh.facebookId.getText().toString().trim();
                String normalizedFb = ProfileFragment.normalizeFacebookUrl(rawFb);
                vh.facebookId.setText(normalizedFb);
                owner.userInfo.FbId = normalizedFb;
                owner.userInfo.PhoneNo = vh.phoneNo.getText().toString().trim();
                owner.userInfo.Website = vh.website.getText().toString().trim();
                // Avatar is rebuilt from the user id rather than read from any field.
                owner.userInfo.Avatar = UriFactory.buildAvatarUrl(owner.userInfo.Id).toString();
                AppStorage.setUserName(owner.userInfo.Name);
                b2_2.logEvent("profile_save");
                // More holds a timestamp and the name, as d=<timestamp>&n=<name>; including the
                // trailing semicolon.
                owner.userInfo.More = String.format("d=%s&n=%s;", DateUtils.getFileNameTimestamp(), owner.userInfo.Name);
                UserInfo info = owner.userInfo;
                // UpdateCallback 5 receives the fragment itself, whereas ProfileActionTask's
                // callbacks receive the task.
                UpdateCallback callback = new UpdateCallback(5, owner);
                Bundle bundle = BundleUtils.bundleOf("tag", "sync_submitUserInfo", "a", "sprf");
                bundle.putString("idno", String.valueOf(info.IdNo));
                bundle.putString("userid", info.Id);
                bundle.putString("n", info.Name);
                // HomeBanner, Language and Status are sent as userInfo already holds them; this
                // branch does not read them from the screen.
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
                RequestClient.postRequest(AppUtils.profileUrl, bundle, RequestPriority.MEDIUM, callback);
                return;
            }
        }
    }
}
