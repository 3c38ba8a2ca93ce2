/*
 * Holds the views of the live user screen as final fields set once by the constructor. The second
 * block of fields are extra names for views in the first block, not separate views, so a change
 * made through either name affects the same widget.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.activity_live_user. The second group of fields are the names the
 * profile callbacks read for the same views.
 */
public final class LiveUserBinding {
    /**
     * The layout's root, returned when the screen sets its content view.
     */
    public final CoordinatorLayout root;
    public final ImageView avatar;
    public final ImageView back;
    public final TextView bio;
    public final TextView chatNow;
    public final TextView dobDate;
    public final TextView email;
    public final TextView facebook;
    public final TextView follow;
    public final TextView followers;
    public final TextView following;
    public final ImageView headerPic;
    public final TextView joinDate;
    public final ContentLoadingProgressBar loading;
    public final TextView location;
    public final ImageView more;
    public final TextView name;
    public final TextView phoneNo;
    public final TextView qrCode;
    public final ImageView qrView;
    public final RelativeLayout qrcodeBox;
    public final ImageView search;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final LinearLayout userFollowF0;
    public final LinearLayout userFollowF1;
    public final ViewPager2 viewPager;
    public final TextView website;

    /**
     * From here on, each field is an alias of a view above, assigned at the end of the
     * constructor.
     */
    public final ImageView avatarImage;
    public final ImageView bannerImage;
    public final TextView nameText;
    public final TextView followButton;
    public final TextView followingsText;
    public final TextView followersText;
    public final TextView briefInfoText;
    public final TextView countryText;
    public final TextView phoneText;
    public final TextView facebookText;
    public final TextView emailText;
    public final TextView websiteText;
    public final TextView dobText;
    public final TextView joinDateText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ContentLoadingProgressBar loadingView;

    /**
     * Stores each view as given without any null check, so a null view leaves both of its names
     * null.
     */
    public LiveUserBinding(CoordinatorLayout root, ImageView avatar, ImageView back, TextView bio,
            TextView chatNow, TextView dobDate, TextView email, TextView facebook, TextView follow,
            TextView followers, TextView following, ImageView headerPic, TextView joinDate,
            ContentLoadingProgressBar loading, TextView location, ImageView more, TextView name,
            TextView phoneNo, TextView qrCode, ImageView qrView, RelativeLayout qrcodeBox, ImageView
            search, TabLayout tabLayout, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
            LinearLayout userFollowF0, LinearLayout userFollowF1, ViewPager2 viewPager, TextView
            website) {
        this.root = root;
        this.avatar = avatar;
        this.back = back;
        this.bio = bio;
        this.chatNow = chatNow;
        this.dobDate = dobDate;
        this.email = email;
        this.facebook = facebook;
        this.follow = follow;
        this.followers = followers;
        this.following = following;
        this.headerPic = headerPic;
        this.joinDate = joinDate;
        this.loading = loading;
        this.location = location;
        this.more = more;
        this.name = name;
        this.phoneNo = phoneNo;
        this.qrCode = qrCode;
        this.qrView = qrView;
        this.qrcodeBox = qrcodeBox;
        this.search = search;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.userFollowF0 = userFollowF0;
        this.userFollowF1 = userFollowF1;
        this.viewPager = viewPager;
        this.website = website;
        // Some aliases differ from their view names: bannerImage is headerPic, briefInfoText is
        // bio, countryText is location, and dobText is dobDate.
        avatarImage = avatar;
        bannerImage = headerPic;
        nameText = name;
        followButton = follow;
        // followingsText and followersText are the following and followers views, in that order,
        // so swapping them would show each count in the other's place.
        followingsText = following;
        followersText = followers;
        briefInfoText = bio;
        countryText = location;
        phoneText = phoneNo;
        facebookText = facebook;
        emailText = email;
        websiteText = website;
        dobText = dobDate;
        joinDateText = joinDate;
        // back, chatNow, more, qrCode, qrView, qrcodeBox, search, tabLayout, toolbar,
        // userFollowF0, userFollowF1 and viewPager have no alias, so those views are reached only
        // by their first names.
        collapsingToolbar = toolbarLayout;
        loadingView = loading;
    }
}
