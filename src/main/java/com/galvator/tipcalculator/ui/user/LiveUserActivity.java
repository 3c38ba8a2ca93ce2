/*
 * Shows one user's profile screen. onCreate inflates the layout, checks that every required view
 * exists and wraps them in a LiveUserBinding, then creates the LiveViewModel and publishes it
 * through AppState. The body of onStart runs once per activity instance, guarded by the loaded
 * flag. It reads the user id and number from the launch extras or from a "target" extra, rejects
 * an invalid id with a toast and a delayed finish, and otherwise asks SyncApi to fetch the
 * profile. The same pass builds the tab pager once and wires the clickable views to listeners; the
 * helper objects involved are handed this activity, whose state sits in public fields.
 */
package com.galvator.tipcalculator.ui.user;

import android.os.Bundle;
import android.os.Handler;
import androidx.lifecycle.ViewModelProvider;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import app.profile.ProfilePagerAdapter;
import databinding.LiveUserBinding;

import state.AppState;

import ads.loader.ResourceUtils;
import app.dialog.ToastManager;
import app.velridor.callbacks.ProfileMenuClickListener;
import app.velridor.callbacks.UserInfoCallback;
import sync.SyncApi;
import parsing.NumberParser;
import viewmodel.LiveViewModel;

import tasks.ProgressRunnable;
import tabs.TabConfigurator;
import pager.PageChangeCallback;
import text.LinkClickMovement;

import listeners.LiveUserClickListener;

public class LiveUserActivity extends AppCompatActivity {
    /**
     * Holds the views resolved in onCreate; it stays null until onCreate succeeds, and every other
     * method dereferences it.
     */
    public LiveUserBinding binding;
    /**
     * Fallback id number handed to both NumberParser.parseInt and AppStorage.bundleInt in onStart.
     */
    public static final int DEFAULT_ID_NO = 0;

    /**
     * Starts with all defaults; onStart overwrites Id and IdNo from the extras before the fetch.
     */
    public UserInfo userInfo = new UserInfo();
    /**
     * Set at the end of the first onStart, so later starts, such as returning from another screen,
     * skip reloading and rewiring.
     */
    public boolean loaded = false;
    public LiveViewModel viewModel;

    public ProfilePagerAdapter pagerAdapter;
    /**
     * Resolved when the field initializer runs, at construction and before onCreate; applied again
     * on each window focus gain.
     */
    public int statusBarColor = ResourceUtils.getColor(R.color.info);

    /**
     * Keeps the pager adapter, tab mediator and page callback from being attached twice.
     */
    public boolean tabsSetUp = false;

    /**
     * Stores the id under "userid" and the number under "idno", the same keys onStart reads, then
     * hands the bundle and this class to FrameworkApplication.launchActivity.
     */
    public static void launch(int idNo, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        bundle.putInt("idno", idNo);
        FrameworkApplication.launchActivity(bundle, LiveUserActivity.class);
    }

    /**
     * Only the first argument is used, as the delay in milliseconds, and 50 is used when none is
     * given: showLoadingAfter() waits 50 ms, and showLoadingAfter(200, 300) waits 200 ms. The
     * ProgressRunnable is posted to the main handler with the progress bar and the value 10, so
     * binding must already be set.
     */
    public final void showLoadingAfter(int... delayMillis) {
        int delay;
        if (delayMillis.length > 0) {
            delay = delayMillis[0];
        } else {
            delay = 50;
        }

        final Handler handler = AppUtils.getMainHandler();
        @NonNull final ContentLoadingProgressBar progressBar = binding.loading;

        handler.postDelayed(new ProgressRunnable(progressBar, 10), delay);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to CoordinatorLayout further down, so the
        // layout's root element must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_live_user, null, false);

        // Every required view of the layout is looked up; the first missing one aborts with its resource name
        int id;
        // id is assigned before each lookup so that after a break it still names the view that
        // failed. Views that are only tested for presence, such as the app bar, header, fragment
        // container and username, are not passed to the binding.
        missingId:
        {
            id = R.id.app_bar;
            if ((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.avatar;
            ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (avatar == null) break missingId;
            id = R.id.back;
            ImageView back = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (back == null) break missingId;
            id = R.id.bio;
            TextView bio = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bio == null) break missingId;
            id = R.id.chatNow;
            TextView chatNow = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (chatNow == null) break missingId;
            id = R.id.dob_date;
            TextView dobDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (dobDate == null) break missingId;
            id = R.id.email;
            TextView email = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (email == null) break missingId;
            id = R.id.facebook;
            TextView facebook = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (facebook == null) break missingId;
            id = R.id.follow;
            TextView follow = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (follow == null) break missingId;
            id = R.id.followers;
            TextView followers = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (followers == null) break missingId;
            id = R.id.following;
            TextView following = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (following == null) break missingId;
            id = R.id.fragment_container_view;
            if ((FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.header;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.header_pic;
            ImageView headerPic = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (headerPic == null) break missingId;
            id = R.id.join_date;
            TextView joinDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (joinDate == null) break missingId;
            id = R.id.loading;
            ContentLoadingProgressBar loading = (ContentLoadingProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (loading == null) break missingId;
            id = R.id.location;
            TextView location = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (location == null) break missingId;
            id = R.id.more;
            ImageView more = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (more == null) break missingId;
            id = R.id.name;
            TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (name == null) break missingId;
            id = R.id.phoneNo;
            TextView phoneNo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (phoneNo == null) break missingId;
            id = R.id.qrCode;
            TextView qrCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (qrCode == null) break missingId;
            id = R.id.qrView;
            ImageView qrView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (qrView == null) break missingId;
            id = R.id.qrcodeBox;
            RelativeLayout qrcodeBox = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (qrcodeBox == null) break missingId;
            id = R.id.scrollContainer;
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.search;
            ImageView search = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (search == null) break missingId;
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbarView = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) break missingId;
            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (toolbarLayout == null) break missingId;
            id = R.id.userBox;
            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.userFollow;
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.userFollowF0;
            LinearLayout userFollowF0 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (userFollowF0 == null) break missingId;
            id = R.id.userFollowF1;
            LinearLayout userFollowF1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (userFollowF1 == null) break missingId;
            id = R.id.userInfo;
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.username;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (viewPager == null) break missingId;
            id = R.id.website;
            TextView website = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (website == null) break missingId;

            // Reached only when all lookups succeeded; the argument order below must match the
            // LiveUserBinding constructor's parameter order.
            CoordinatorLayout root = (CoordinatorLayout) view;
            binding = new LiveUserBinding(root, avatar, back, bio, chatNow, dobDate, email, facebook, follow,
                    followers, following, headerPic, joinDate, loading, location, more, name, phoneNo, qrCode,
                    qrView, qrcodeBox, search, tabLayout, toolbarView, toolbarLayout, userFollowF0, userFollowF1,
                    viewPager, website);
            setContentView(root);

            // The binding's toolbar becomes the support action bar; this needs binding set and the
            // content view in place.
            setSupportActionBar(binding.toolbar);
            // Also called in onResume and on focus gain, so this activity is re-registered
            // whenever it comes back to the front.
            FrameworkApplication.setCurrentActivity(this);

            // A ViewModelProvider scoped to this activity returns the same LiveViewModel across
            // configuration changes; AppState keeps a reference so code without the activity can
            // reach it.
            viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
            AppState.getInstance().liveViewModel = viewModel;
            // Returning here skips the throw below, which is reached only through a break.
            return;
        }
        // getResourceName turns the id of the failed lookup into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (loaded) return;
        // The bar is shown at once; showLoadingAfter at the end of this method posts the
        // ProgressRunnable later.
        binding.loading.show();

        UserInfoCallback callback;
        Bundle bundle = getIntent().getExtras();
        // A "target" extra of the form "<userid>/<idno>" replaces the plain extras
        if (bundle != null && bundle.containsKey("target")) {

            String deepLink = bundle.getString("target");
            @NonNull String[] arr = deepLink.split("/");
            arr.toString();
            // Example: "abc/12" splits into "abc" and "12", giving userid "abc" and idno 12, and
            // any parts after the second are ignored. A value without "/" leaves the original
            // extras in place.
            if (arr.length > 1) {
                @NonNull String user = arr[0].trim();
                @NonNull String sIdNo = arr[1].trim();

                int idNo = NumberParser.parseInt(sIdNo, DEFAULT_ID_NO);

                // A fresh bundle holding only the two parsed keys replaces the launch extras for
                // the reads below.
                bundle = new Bundle();
                bundle.putString("userid", user);
                bundle.putInt("idno", idNo);
            }
        }

        // With no extras at all, Id keeps its empty default and the validity check below fails.
        if (bundle != null) {
            userInfo.Id = AppStorage.bundleString(bundle, "userid", "");
            userInfo.IdNo = AppStorage.bundleInt(bundle, "idno", DEFAULT_ID_NO);
        }

        // Only the length of Id is checked here, so IdNo may still be 0. finish is posted 100 ms
        // later, which means the rest of onStart still runs and loaded is still set.
        if (!userInfo.isIdValid()) {
            ToastManager.getInstance(this).showMessage(getString(R.string.account_not_exist));
            AppUtils.getMainHandler().postDelayed(() -> {
                finish();
            }, 100);
        } else {
            // The fetch result is delivered to the UserInfoCallback built with this activity; this
            // method does not wait for it.
            callback = new UserInfoCallback(2, this);
            SyncApi.fetchUserInfo(userInfo.IdNo, userInfo.Id, callback);
        }

        if (!tabsSetUp) {
            // The adapter is reused if it already exists.
            if (pagerAdapter == null) {
                pagerAdapter = new ProfilePagerAdapter(this, this);
            }

            // TabLayoutMediator.attach requires the ViewPager2 to have an adapter already, so
            // setAdapter must stay before it.
            binding.viewPager.setAdapter(pagerAdapter);

            binding.viewPager.setCurrentItem(0);

            new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                    new TabConfigurator(5)).attach();

            // Registered inside the tabsSetUp guard so the callback is added only once.
            binding.viewPager.registerOnPageChangeCallback(
                    new PageChangeCallback(3, this));
            tabsSetUp = true;
        }

        // Each view gets a LiveUserClickListener built with this activity and its own number;
        // across the views below the numbers 0 to 12 each appear once. search uses
        // ProfileMenuClickListener instead.
        binding.back.setOnClickListener(new LiveUserClickListener(this, 0));
        binding.search.setOnClickListener(new ProfileMenuClickListener(17));

        binding.more.setOnClickListener(new LiveUserClickListener(this, 5));

        binding.follow.setOnClickListener(new LiveUserClickListener(this, 6));

        binding.qrcodeBox.setOnClickListener(new LiveUserClickListener(this, 7));
        binding.qrCode.setOnClickListener(new LiveUserClickListener(this, 8));

        binding.userFollowF1.setOnClickListener(new LiveUserClickListener(this, 9));
        binding.userFollowF0.setOnClickListener(new LiveUserClickListener(this, 10));

        binding.avatar.setOnClickListener(new LiveUserClickListener(this, 11));
        binding.headerPic.setOnClickListener(new LiveUserClickListener(this, 12));

        // A one-element array: only location gets the link movement method and map-address
        // linking, and it also gets its own click listener below.
        TextView[] textViews = {binding.location};
        LinkClickMovement movementMethod = new LinkClickMovement();

        TextView tv = textViews[0];
        tv.setMovementMethod(movementMethod);
        Linkify.addLinks(tv, Linkify.MAP_ADDRESSES);

        binding.location.setOnClickListener(new LiveUserClickListener(this, 1));

        binding.facebook.setOnClickListener(new LiveUserClickListener(this, 2));

        binding.website.setOnClickListener(new LiveUserClickListener(this, 3));
        binding.chatNow.setOnClickListener(new LiveUserClickListener(this, 4));

        // Called without arguments, so the default delay of 50 ms applies.
        showLoadingAfter();
        loaded = true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only on gaining focus is the activity re-registered and the status bar color reapplied.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent status cleared for
        // setStatusBarColor to show; any exception here is printed and ignored.
        if (hasFocus) {
            FrameworkApplication.setCurrentActivity(this);
            final int color = statusBarColor;
            try {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While the QR box is visible, back only hides it; the next back press goes through the
        // default handling.
        if (binding.qrcodeBox.getVisibility() == View.VISIBLE) {
            binding.qrcodeBox.setVisibility(View.GONE);
        } else  {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        // Adds nothing to the default pause handling.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-registers this activity with FrameworkApplication after returning from another
        // screen, as onCreate and onWindowFocusChanged also do.
        FrameworkApplication.setCurrentActivity(this);
    }
}
