/*
 * Static request builders for the sync server: each method fills a Bundle whose tag and "a"
 * entries come from BundleUtils.bundleOf, adds id and paging parameters as strings, and passes it
 * with a URL from AppUtils to the inherited upload, submit, fetch or fetchSingle. Upload and
 * submit calls use MEDIUM priority, while fetch and fetchSingle use IMMEDIATE. Several methods
 * take the current user's id or idNo from AppStorage rather than from the caller.
 */
package sync;

import android.os.Bundle;

import com.galvator.libs.network.JsonObjectListener;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.galvator.tipcalculator.velridor.component.SearchResultListener;
import com.galvator.tipcalculator.velridor.component.TipListPageCallback;
import com.galvator.tipcalculator.ui.user.UserInfo;

import app.profile.SyncCallback;

import network.RequestPriority;

import network.RequestClient;

import network.RequestListener;

import app.compat.ResultCallback;

import app.velridor.callbacks.UserInfoCallback;

import gallery.CloudDeleteCallback;

import callbacks.UpdateCallback;

public abstract class SyncApi extends RequestClient {

    /**
     * Sends one file under key file1 with type 0; uploadBanner is identical except for its tag and
     * type 1, and both use action "avatar".
     */
    public static void uploadAvatar(String uid, String path, SyncCallback listener) {
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_uploadAvatar", "a", "avatar");
        rpc.putString("userid", uid);
        rpc.putString("type", String.valueOf(0));
        Bundle files = new Bundle();
        files.putString("file1", path);
        // count comes from the files bundle, which holds one entry, so it is always "1".
        rpc.putString("count", String.valueOf(files.size()));
        upload(AppUtils.photoUrl, rpc, files, RequestPriority.MEDIUM, listener);
    }

    public static void uploadBanner(String uid, String path, SyncCallback listener) {
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_uploadBanner", "a", "avatar");
        rpc.putString("userid", uid);
        rpc.putString("type", String.valueOf(1));
        Bundle files = new Bundle();
        files.putString("file1", path);
        rpc.putString("count", String.valueOf(files.size()));
        upload(AppUtils.photoUrl, rpc, files, RequestPriority.MEDIUM, listener);
    }

    public static void uploadPhotos(String uid, Bundle paths, RequestListener listener) {
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_uploadPhotos", "a", "photo");
        // userid comes from AppStorage.getUserId(), while uid is the caller's argument.
        rpc.putString("userid", AppStorage.getUserId());
        rpc.putString("uid", uid);
        // The caller's bundle is sent as the files with its keys unchanged, and count is its size,
        // so three entries give "3".
        rpc.putString("count", String.valueOf(paths.size()));

        upload(AppUtils.photoUrl, rpc, paths, RequestPriority.MEDIUM, listener);
    }

    public static void deletePhotos(String uid, Bundle paths, CloudDeleteCallback listener) {
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_deletePhotos", "a", "dphoto");
        rpc.putString("userid", AppStorage.getUserId());
        rpc.putString("uid", uid);
        // Paths go out as ordinary string parameters through submit, not as files; with two paths
        // the keys are numberedKey("file", 1) and numberedKey("file", 2), and count is "2".
        int count = 1;
        // Each path gets a key from BundleUtils.numberedKey with a counter starting at 1. Bundle key order is not
        // insertion order, so numbering may differ from how paths were added.
        for (String key : paths.keySet()) {
            rpc.putString(BundleUtils.numberedKey("file", count), paths.getString(key));
            count++;
        }
        rpc.putString("count", String.valueOf(paths.size()));

        submit(AppUtils.photoUrl, rpc, RequestPriority.MEDIUM, listener);
    }

    public static void deleteEvent(String uid, ResultCallback listener) {
        // Identifies the event by uid and the current user by userid from AppStorage.
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_deleteEvent", "a", "d");
        rpc.putString("uid", uid);
        rpc.putString("userid", AppStorage.getUserId());
        submit(AppUtils.eventUrl, rpc, RequestPriority.MEDIUM, listener);
    }

    public static void fetchMyEvents(int page, int number, TipListPageCallback listener) {
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_fetchMyEvents", "a", "fall");
        // Paging is sent as decimal strings, so page 2 with 10 per page gives pn "2" and no "10";
        // the user goes as both userid and idno.
        rpc.putString("pn", String.valueOf(page));
        rpc.putString("no", String.valueOf(number));
        rpc.putString("userid", AppStorage.getUserId());
        rpc.putString("idno", String.valueOf(AppStorage.getIdNo()));
        fetch(AppUtils.tipsUrl, rpc, RequestPriority.IMMEDIATE, listener);
    }

    public static void fetchMyEventsByQuery(String query, int page, int number, SearchResultListener listener) {
        // Same parameters as fetchMyEvents plus the search text q, under action "sq".
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_fetchMyEventsByQuery", "a", "sq");
        rpc.putString("q", query);
        rpc.putString("pn", String.valueOf(page));
        rpc.putString("no", String.valueOf(number));
        rpc.putString("userid", AppStorage.getUserId());
        rpc.putString("idno", String.valueOf(AppStorage.getIdNo()));
        fetch(AppUtils.tipsUrl, rpc, RequestPriority.IMMEDIATE, listener);
    }

    public static void fetchUserInfo(int idNo, String userId, UserInfoCallback listener) {
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_userInfo", "a", "finf");
        // idno is the caller's idNo argument, while myidno is the stored current user's idNo.
        rpc.putString("idno", String.valueOf(idNo));
        rpc.putString("myidno", String.valueOf(AppStorage.getIdNo()));
        rpc.putString("userid", userId);
        fetch(AppUtils.profileUrl, rpc, RequestPriority.IMMEDIATE, listener);
    }

    public static void fetchUserInfoSingle(int idNo, String userId, JsonObjectListener listener) {
        // Same request as fetchUserInfo under a different tag, sent through fetchSingle to a
        // JsonObjectListener.
        Bundle rpc = BundleUtils.bundleOf("tag", "fetchUserInfoSingle", "a", "finf");
        rpc.putString("idno", String.valueOf(idNo));
        rpc.putString("myidno", String.valueOf(AppStorage.getIdNo()));
        rpc.putString("userid", userId);
        fetchSingle(AppUtils.profileUrl, rpc, RequestPriority.IMMEDIATE, listener);
    }

    public static void fetchLatestChat(String uid, int page, int number, long until, Object listener) {
        Bundle rpc = BundleUtils.bundleOf("tag", "fetchLatestChatOf", "a", "fnew");
        // page, number and until are sent as from, to and cid, all as decimal strings.
        rpc.putString("fuid", uid);
        rpc.putString("from", String.valueOf(page));
        rpc.putString("to", String.valueOf(number));
        rpc.putString("cid", String.valueOf(until));
        fetch(AppUtils.chatUrl, rpc, RequestPriority.IMMEDIATE, listener);
    }

    public static void followUser(int mineIdNo, int idNo, String what, UpdateCallback listener) {
        // Only the exact string "f" follows; any other value unfollows, and a null what throws
        // NullPointerException here. f0 is mineIdNo and f1 the target idNo in both branches.
        if (what.equals("f")) {
            Bundle rpc = BundleUtils.bundleOf("tag", "follow", "a", "flw");
            rpc.putString("type", "f");
            rpc.putString("f0", String.valueOf(mineIdNo));
            rpc.putString("f1", String.valueOf(idNo));
            submit(AppUtils.followUrl, rpc, RequestPriority.MEDIUM, listener);
        } else {
            Bundle rpc = BundleUtils.bundleOf("tag", "unfollow", "a", "flw");
            rpc.putString("type", "u");
            rpc.putString("f0", String.valueOf(mineIdNo));
            rpc.putString("f1", String.valueOf(idNo));
            submit(AppUtils.followUrl, rpc, RequestPriority.MEDIUM, listener);
        }
    }

    public static void updateFcmToken(String fcm, ResultCallback listener) {
        // The token is stored against the current user's idNo and user id read from AppStorage.
        int mine = AppStorage.getIdNo();
        String minee = AppStorage.getUserId();
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_updateFcmToken", "a", "ftkn");
        rpc.putString("idno", String.valueOf(mine));
        rpc.putString("userid", minee);
        rpc.putString("ftkn", fcm);
        submit(AppUtils.profileUrl, rpc, RequestPriority.MEDIUM, listener);
    }

    public static void submitAvatarBanner(UserInfo userInfo) {
        // All four values come from userInfo rather than AppStorage, and null is passed as the
        // listener.
        Bundle rpc = BundleUtils.bundleOf("tag", "sync_submitAvatarBanner", "a", "avaban");
        rpc.putString("idno", String.valueOf(userInfo.IdNo));
        rpc.putString("userid", userInfo.Id);
        rpc.putString("banner", userInfo.HomeBanner);
        rpc.putString("avt", userInfo.Avatar);
        submit(AppUtils.profileUrl, rpc, RequestPriority.MEDIUM, null);
    }
}
