/*
 * Static helpers built on FrameworkApplication's app context: a connectivity check, icon tinting,
 * turning content uris into file paths, and avatar and banner uris built from
 * AppUtils.userPhotosUrl. It also adds the signed-in user's id number and token to a request
 * Bundle. Several public methods only forward to one shared implementation, so a change to
 * avatarUri, tint or toPath also reaches every method that forwards to it. The constructor is
 * protected so subclasses in other packages can extend the class while it still cannot be created
 * directly.
 */
package util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * Addresses of the users' pictures on the server, local paths of picked content, icon tints, the
 * network check and the common request parameters. The other static UriFactory names extend it.
 */
public class UriFactory {

    protected UriFactory() {
    }

    /** True while the device has a connected network. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) FrameworkApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, so a missing manager counts as no network instead of
        // throwing. getActiveNetworkInfo is null when no network is active, which also gives
        // false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Logs the extras the app was opened with (a push notification's are read by the caller). */
    public static void handleExtras(Bundle extras) {
        AppStorage.logExtras(extras);
    }

    /** Tints the icon with the colour resource. */
    public static void tint(ImageView imageView, int colorRes) {
        // The colour is resolved through the view's own context and applied as a single-colour
        // tint list, so every state of the view gets the same colour.
        imageView.setImageTintList(ColorStateList.valueOf(imageView.getContext().getColor(colorRes)));
    }

    public static void setTint(ImageView imageView, int colorRes) {
        tint(imageView, colorRes);
    }

    public static void tintIcon(ImageView imageView, int colorRes) {
        tint(imageView, colorRes);
    }

    /** A file path holding the content of the uri. */
    public static String toPath(Uri uri) {
        return AppStorage.pathOfUri(FrameworkApplication.getAppContext(), uri);
    }

    public static String getPath(Uri uri) {
        return toPath(uri);
    }

    /** The user's avatar on the server. */
    public static Uri avatarUri(String userId) {
        // No separator is added, so the base must already end where the id belongs. For example, a
        // base ending in /users/ and id 42 give …/users/42.
        return Uri.parse(AppUtils.userPhotosUrl + userId);
    }

    /** The user's banner on the server. */
    public static Uri bannerUri(String userId) {
        // Same address as avatarUri with /banner added after the id.
        return Uri.parse(AppUtils.userPhotosUrl + userId + "/banner");
    }

    public static Uri buildAvatarUrl(String userId) {
        return avatarUri(userId);
    }

    public static Uri buildBannerUrl(String userId) {
        return bannerUri(userId);
    }

    public static Uri getProfileImage(String userId) {
        return avatarUri(userId);
    }

    /** Adds the signed-in user's id number and token to a request. */
    public static void appendCommonParams(Bundle params) {
        // The id number is sent as decimal text. The token is empty when none has been stored.
        params.putString("myidno", String.valueOf(AppStorage.getIdNo()));
        // "btk" is where AppStorage.setToken keeps the token.
        params.putString("token", AppStorage.preferences().getString("btk", ""));
    }

    /** Fails when the content of the uri cannot be read. */
    public static void prepareUri(Uri uri) throws IOException {
        // The stream is opened only to prove the content is readable and is closed without being
        // read. A missing uri makes openInputStream throw FileNotFoundException, which is an
        // IOException. A null result is turned into an IOException too, so callers handle a single
        // failure type.
        InputStream in = FrameworkApplication.getAppContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        in.close();
    }
}
