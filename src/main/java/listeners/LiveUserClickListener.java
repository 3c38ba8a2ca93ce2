/*
 * One listener class serves every profile button and chooses its action by kind. Each click reads
 * activity.userInfo afresh, so it acts on the profile currently shown. Outside links go through
 * FrameworkApplication.startActivitySafely, and the share text and the QR code both use the same
 * app link built by profileLink.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import callbacks.UpdateCallback;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.follow.FollowActivity;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;
import com.galvator.tipcalculator.ui.user.UserInfo;

import sync.SyncApi;

/**
 * The profile screen's buttons: 0 back, 1 location (map), 2 facebook, 3 website, 4 chat, 5 more
 * (share the profile link), 6 follow/unfollow, 7 close the QR code, 8 show the QR code, 9 followers,
 * 10 following, 11 avatar and 12 banner (photo viewer).
 */
public final class LiveUserClickListener implements View.OnClickListener {
    public final LiveUserActivity activity;
    public final int kind;

    public LiveUserClickListener(LiveUserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Country, FbId and Website must not be null, or the isEmpty checks below throw.
        UserInfo user = activity.userInfo;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // An empty country does nothing; a country such as "New Zealand" becomes
                // geo:0,0?q=New%20Zealand, which a map app can search.
                if (!user.Country.isEmpty()) open(Uri.parse("geo:0,0?q=" + Uri.encode(user.Country)));
                return;
            case 2:
                if (!user.FbId.isEmpty()) open(Uri.parse(user.FbId));
                return;
            case 3:
                if (!user.Website.isEmpty()) {
                    open(Uri.parse(user.Website.contains("://") ? user.Website : "http://" + user.Website));
                }
                return;
            case 4:
                ChatActivity.start(user.IdNo);
                return;
            case 5: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, profileLink(user));
                // The chooser is titled with the user's name.
                FrameworkApplication.startActivitySafely(Intent.createChooser(intent, user.Name));
                return;
            }
            case 6:
                // The mode is "u" when the user is already followed and "f" otherwise; the reply
                // goes to a kind 9 UpdateCallback holding the activity.
                SyncApi.followUser(AppStorage.getIdNo(), user.IdNo, user.IFollowed ? "u" : "f", new UpdateCallback(9, activity));
                return;
            case 7:
                activity.binding.qrcodeBox.setVisibility(View.GONE);
                return;
            case 8:
                // The code is drawn into qrView first, and only then is the box holding it made
                // visible.
                AppUtils.showQrCode(activity.binding.qrView, profileLink(user));
                activity.binding.qrcodeBox.setVisibility(View.VISIBLE);
                return;
            case 9:
            case 10: {
                Bundle bundle = new Bundle();
                bundle.putString("userid", user.Id);
                bundle.putInt("idno", user.IdNo);
                // Kind 10 (following) sends type "f0" and kind 9 (followers) sends "f1", together
                // with the user's string id and number.
                bundle.putString("type", kind == 10 ? "f0" : "f1");
                FrameworkApplication.startActivityWithBundle(bundle, FollowActivity.class);
                return;
            }
            // Every other kind lands here: 11 shows the avatar, and any other value, 12 included,
            // shows the home banner.
            default: {
                PhotoViewerActivity viewer = new PhotoViewerActivity();
                viewer.showUrl(kind == 11 ? user.getAvatarUrl() : user.getHomeBannerUrl());
                viewer.openViewer();
            }
        }
    }

    private static String profileLink(UserInfo user) {
        return "mytreat://user/" + user.Id + "/" + user.IdNo;
    }

    private static void open(Uri uri) {
        FrameworkApplication.startActivitySafely(new Intent(Intent.ACTION_VIEW, uri));
    }
}
