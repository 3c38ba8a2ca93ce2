/*
 * Runs one profile action chosen by `kind`; ProfileClickListener hands it to its confirmation
 * dialogs as their callback. Kinds 0, 2 and 3 and the default each build a Bundle from a tag and
 * an action code, add user fields, and post it at MEDIUM priority with an UpdateCallback whose
 * number identifies the reply. Kind 1 makes no request and opens the account deletion page in
 * MiniWebBrowser instead.
 */
package app.profile;

import android.os.Bundle;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.libs.network.MiniWebBrowser;
import com.galvator.tipcalculator.ui.user.UserInfo;

import callbacks.UpdateCallback;
import requests.RequestPriority;
import tasks.ActionTask;
import network.RequestClient;
import urls.UriFactory;

public final class ProfileActionTask extends ActionTask {

    public final int kind;
    public final ProfileFragment owner;

    public ProfileActionTask(ProfileFragment owner, int kind) {
        super(29, 0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void onPrepare() {}

    @Override
    public final void execute() {
        // Used by every branch that posts a request.
        RequestPriority priority = RequestPriority.MEDIUM;
        switch (kind) {
            case 0: {
                // Logs the event and queues a c_2(17) job on the shared executor before the reset
                // request is built.
                b2_2.logEvent("reset_profile");
                FrameworkApplication.executor.execute(new com.facebook.appevents.c_2(17));
                UserInfo newUser = owner.userInfo;
                int idNo = newUser.IdNo;
                String userId = newUser.Id;
                UpdateCallback callback = new UpdateCallback(1, this);
                Bundle bundle = BundleUtils.bundleOf("tag", "resetMyProfile", "a", "reset-profile");
                // IdNo is sent as a decimal string, so 42 becomes "42".
                bundle.putString("idno", String.valueOf(idNo));
                bundle.putString("userid", userId);
                UriFactory.appendCommonParams(bundle);
                RequestClient.postRequest(AppUtils.tipProfileUrl, bundle, priority, callback);
                return;
            }
            case 1: {
                // The user id comes from AppStorage, not userInfo; an id of abc gives
                // accountUrl/delete/abc.
                String url = String.format("%s/delete/%s", AppUtils.accountUrl, AppStorage.getUserId());
                MiniWebBrowser.open(url);
                return;
            }
            case 2: {
                UserInfo info = owner.userInfo;
                // The local Avatar is emptied before the delete request is posted.
                info.Avatar = "";
                String userId = info.Id;
                UpdateCallback callback = new UpdateCallback(2, this);
                Bundle bundle = BundleUtils.bundleOf("tag", "sync_deleteAvatarOf", "a", "dphoto");
                bundle.putString("type", "avatar");
                bundle.putString("userid", userId);
                UriFactory.appendCommonParams(bundle);
                RequestClient.postRequest(AppUtils.photoUrl, bundle, priority, callback);
                return;
            }
            case 3: {
                UserInfo info = owner.userInfo;
                info.HomeBanner = "";
                String userId = info.Id;
                UpdateCallback callback = new UpdateCallback(3, this);
                Bundle bundle = BundleUtils.bundleOf("tag", "sync_deleteAvatarOf", "a", "dphoto");
                // Kinds 2 and 3 share the tag and action; only this type value differs.
                bundle.putString("type", "banner");
                bundle.putString("userid", userId);
                UriFactory.appendCommonParams(bundle);
                RequestClient.postRequest(AppUtils.photoUrl, bundle, priority, callback);
                return;
            }
            default: {
                // The id comes from AppStorage rather than userInfo, and no common params are appended.
                int idNo = AppStorage.getIdNo();
                String userId = AppStorage.getUserId();
                // The username was written into userInfo by ProfileClickListener type 9 before
                // that dialog opened.
                String username = owner.userInfo.Username;
                UpdateCallback callback = new UpdateCallback(4, this);
                Bundle bundle = BundleUtils.bundleOf("tag", "sync_submitUsername", "a", "sun");
                bundle.putString("idno", String.valueOf(idNo));
                bundle.putString("userid", userId);
                bundle.putString("un", username);
                RequestClient.postRequest(AppUtils.profileUrl, bundle, priority, callback);
                return;
            }
        }
    }
}
