/*
 * Receives the results of a user-info request and shows them on one of three screens chosen by
 * kind: 0 for TipCalculatorActivity, 1 for ProfileFragment and anything else for LiveUserActivity.
 * Target is cast to the matching type, so kind and target must agree or a ClassCastException is
 * thrown. onStart and onEnd show and hide each screen's loading indicator. onResponse parses the
 * first element of the JSON array into a UserInfo, stores it on the screen and refreshes that
 * screen's views. An empty array keeps the previous UserInfo and shows an account-not-found toast
 * only when that user's id is not valid.
 */
package app.velridor.callbacks;

import android.net.Uri;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.ui.profile.LocationAddress;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;
import com.galvator.tipcalculator.ui.user.UserInfo;

import org.json.JSONArray;

import app.datetime.DateUtils;
import app.dialog.ToastManager;
import app.profile.ProfileFragment;
import imaging.ImageLoadListener;
import requests.ListListener;

public final class UserInfoCallback extends ListListener {
    public final int kind;
    /**
     * Typed as Object because it holds one of three screen types; each method casts it according
     * to kind.
     */
    public final Object target;

    public UserInfoCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The url argument is not used; only the screen chosen by kind changes.
     */
    @Override
    public final void onStart(String url) {
        switch (kind) {
            case 0:
                ((TipCalculatorActivity) target).binding.loadingView.show();
                break;

            case 1:
                ((ProfileFragment) target).showRefreshing();
                break;

            default:
                ((LiveUserActivity) target).showLoadingAfter();
                break;
        }
    }

    @Override
    public final void onEnd() {
        switch (kind) {
            case 0:
                ((TipCalculatorActivity) target).binding.loadingView.hide();
                break;

            case 1:
                ((ProfileFragment) target).hideRefreshing();
                break;

            default:
                ((LiveUserActivity) target).binding.loadingView.hide();
                break;
        }
    }

    @Override
    public final void onResponse(int requestId, int index, JSONArray users) {
        switch (kind) {
            case 0: {
                TipCalculatorActivity activity = (TipCalculatorActivity) target;
                // Only the first user in the array is used; any further entries are ignored.
                if (users.length() > 0) {
                    try {
                        // The parsed user is shared with the tip list and the navigation menu
                        // before the header and avatar are refreshed. An exception at any step is
                        // printed and skips the rest of the block.
                        activity.userInfo = UserInfo.fromJson(users.getJSONObject(0).toString());
                        activity.tipList.userInfo = activity.userInfo;
                        activity.navigationMenu.setUserInfo(activity.userInfo);
                        activity.updateUserInfo();
                        // Glide loads the avatar cropped to the center, with the logo as both
                        // placeholder and error image.
                        com.bumptech.glide.Glide.getRetriever(activity)
                                .get(activity).load(activity.userInfo.getAvatarUrl()).centerCrop()
                                .placeholder(R.drawable.ic_logo)
                                .error(R.drawable.ic_logo)
                                .into(activity.binding.avatarView);
                        activity.updateHeader();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (!activity.userInfo.isIdValid()) {
                    // This runs only for an empty array: the existing userInfo is kept and must be
                    // non-null, and the toast appears only when its id is invalid.
                    ToastManager.getInstance(activity)
                            .showMessage(activity.getString(R.string.account_not_exist));
                }
                // The welcome view fades out after every response, including an empty or failed
                // one; TipActivityCallback sets it to GONE when the animation ends.
                YoYo.with(Techniques.FadeOut)
                        .onEnd(new TipActivityCallback(activity))
                        .playOn(activity.binding.welcome.getView());
                break;
            }

            case 1: {
                ProfileFragment fragment = (ProfileFragment) target;
                if (users.length() > 0) {
                    try {
                        fragment.userInfo = UserInfo.fromJson(users.getJSONObject(0).toString());
                        fragment.bindUserInfo();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (!fragment.userInfo.isIdValid()) {
                    ToastManager.getInstance(fragment.requireActivity())
                            .showMessage(fragment.getString(R.string.account_not_exist));
                }
                fragment.showRefreshing();
                break;
            }

            default: {
                LiveUserActivity activity = (LiveUserActivity) target;
                if (users.length() > 0) {
                    try {
                        activity.userInfo = UserInfo.fromJson(users.getJSONObject(0).toString());
                        String fbUrl = activity.userInfo.FbId;
                        String socialRegex = "^(https?:\\/\\/)?(www.)?(m.)?facebook.com(\\/.*)?";
                        // A bare Facebook id is turned into a profile link.
                        if (!fbUrl.matches(socialRegex)) {
                            fbUrl = "https://facebook.com/" + fbUrl;
                        }
                        activity.userInfo.FbId = fbUrl;
                        // The avatar and banner loads each attach an ImageLoadListener built on
                        // this callback, tagged 0 for the avatar and 1 for the banner.
                        com.bumptech.glide.Glide.getRetriever(activity)
                                .get(activity).load(activity.userInfo.getAvatarUrl())
                                .error(R.drawable.ic_logo).centerCrop().addListener(new ImageLoadListener(this, 0))
                                .into(activity.binding.avatarImage);
                        com.bumptech.glide.Glide.getRetriever(activity).get(activity)
                                .load(activity.userInfo.getHomeBannerUrl()).centerInside().addListener(new ImageLoadListener(this, 1))
                                .into(activity.binding.bannerImage);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (!activity.userInfo.isIdValid()) {
                    ToastManager.getInstance(activity)
                            .showMessage(activity.getString(R.string.account_not_exist));
                }

                // Binding happens outside the try block, so the views show the new user after a
                // successful parse and the previous userInfo when the array is empty or parsing
                // throws.
                activity.userInfo.toString();
                activity.binding.nameText.setText(activity.userInfo.Name);
                activity.binding.followButton.setText(activity.userInfo.IFollowed ?
                        R.string.unfollow : R.string.follow);
                activity.binding.followingsText.setText(String.valueOf(activity.userInfo.Followings));
                activity.binding.followersText.setText(String.valueOf(activity.userInfo.Followers));
                // Each optional text is hidden when empty. These fields are read without null
                // checks, so UserInfo must supply non-null strings.
                activity.binding.briefInfoText.setVisibility(
                        activity.userInfo.BriefInfo.isEmpty() ? View.GONE : View.VISIBLE);
                activity.binding.briefInfoText.setText(activity.userInfo.BriefInfo);
                activity.binding.countryText.setVisibility(
                        activity.userInfo.Country.isEmpty() ? View.GONE : View.VISIBLE);
                activity.binding.countryText.setText(
                        LocationAddress.fromCountry(activity.userInfo.Country).toString());
                activity.binding.phoneText.setVisibility(
                        activity.userInfo.PhoneNo.isEmpty() ? View.GONE : View.VISIBLE);
                activity.binding.phoneText.setText(activity.userInfo.PhoneNo);
                activity.binding.facebookText.setVisibility(
                        activity.userInfo.FbId.isEmpty() ? View.GONE : View.VISIBLE);
                // Only the trimmed last path segment of the link is shown: a link ending in
                // /abc123 shows abc123, and a link with no path hides the field even though FbId
                // is not empty.
                if (!activity.userInfo.FbId.isEmpty()) {
                    Uri fbUri = Uri.parse(activity.userInfo.FbId);
                    String lastFbId = fbUri.getLastPathSegment();
                    String next = lastFbId != null ? lastFbId.trim() : "";
                    activity.binding.facebookText.setVisibility(
                            next.isEmpty() ? View.GONE : View.VISIBLE);
                    activity.binding.facebookText.setText(next);
                }
                activity.binding.emailText.setVisibility(
                        activity.userInfo.Email.isEmpty() ? View.GONE : View.VISIBLE);
                activity.binding.emailText.setText(activity.userInfo.Email);
                activity.binding.websiteText.setVisibility(
                        activity.userInfo.Website.isEmpty() ? View.GONE : View.VISIBLE);
                activity.binding.websiteText.setText(activity.userInfo.Website);
                // Dates containing "00-00" are placeholders and stay hidden.
                activity.binding.dobText.setVisibility(
                        activity.userInfo.DoB.isEmpty() ||
                                activity.userInfo.DoB.contains("00-00") ?
                                View.GONE : View.VISIBLE);
                // The date text is set even when the view is hidden, prefixed with the born string
                // and formatted by DateUtils.formatDateString.
                activity.binding.dobText.setText(
                        String.format("%s %s", activity.getString(R.string.born),
                                DateUtils.formatDateString(activity.userInfo.DoB)));
                activity.binding.joinDateText.setVisibility(
                        activity.userInfo.JoinDate.isEmpty() ||
                                activity.userInfo.JoinDate.contains("00-00") ?
                                View.GONE : View.VISIBLE);
                activity.binding.joinDateText.setText(
                        String.format("%s %s", activity.getString(R.string.joined),
                                DateUtils.formatDateString(activity.userInfo.JoinDate)));
                // showLoadingAfter runs only after all views are bound, and it is the same call
                // onStart makes for this screen.
                activity.showLoadingAfter();
                break;
            }
        }
    }
}
