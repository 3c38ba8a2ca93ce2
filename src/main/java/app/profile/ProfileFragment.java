/*
 * Shows and edits the signed-in user's profile. onCreateView inflates the layout, checks every
 * required view and packs them into the UserViews binding. onViewCreated then wires the click
 * listeners, hides the optional rows, builds the image chooser and the change-password sheet, and
 * starts a SyncApi fetch. bindUserInfo copies userInfo into the views and loads the avatar and
 * banner with Glide. A long press on the avatar or banner sets isAvatarMenu or isBannerMenu, and
 * onContextItemSelected reads them to view, replace or remove that photo. binding is null until
 * onCreateView succeeds, so every view method needs onCreateView to have run first.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.tipcalculator.ui.DialogCancelListener;
import com.facebook.u_2;
import com.facebook.ProfileManager;
import com.galvator.tipcalculator.ui.PanelViews;
import com.galvator.tipcalculator.ui.ScreenViews;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;
import com.galvator.tipcalculator.ui.profile.LocationAddress;
import com.galvator.tipcalculator.ui.user.UserInfo;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContract;

import callbacks.BackPressHandler;

import java.util.Locale;

import settings.SettingsFragment;

import account.ChangePasswordHelper;
import app.velridor.callbacks.DialogActionHandler;
import app.velridor.callbacks.UserInfoCallback;
import core.CameraHelper;
import app.datetime.DateUtils;
import app.dialog.PopupDialog;
import password.ChangePasswordClickListener;
import dialog.SheetDialog;
import sync.SyncApi;
import app.user.UserViews;
import app.util.CoreHelper;
import ui.binding.ProfileViewHolder;

public class ProfileFragment extends SettingsFragment {

    public static final int NONE;

    /**
     * Computed per instance from the runtime class, so a subclass gets its own simple name rather
     * than "ProfileFragment".
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Assigned only at the end of a successful onCreateView. Its fields are read back through
     * casts: extra as the ProfileViewHolder, userName as the SwipeRefreshLayout, callbackHost as a
     * RelativeLayout and secondary as a TextView.
     */
    public UserViews binding;
    /**
     * Guards onViewCreated so the listeners and dialogs are wired once per view; onDestroyView
     * resets it.
     */
    public boolean viewsBound = false;
    /**
     * Shared by reference with changePasswordDialog, which is handed the same object on every
     * bind. IdNo and Id are refilled from AppStorage before each fetch when they are not valid.
     */
    public UserInfo userInfo = new UserInfo();
    /**
     * Set to true in the constructor and never changed, so showRefreshing and hideRefreshing
     * always act.
     */
    public final boolean refreshEnabled;
    /**
     * Recomputed in onCreateContextMenu on every menu open; onContextItemSelected reads it to
     * choose the avatar paths.
     */
    public boolean isAvatarMenu = false;
    public boolean isBannerMenu = false;
    // true when the next picked photo replaces the banner rather than the avatar
    public boolean pendingPhotoPick;

    /**
     * Created lazily, and bindLoginView runs only on that first creation. A later view after
     * recreation reuses the instance without binding it again.
     */
    public CoreHelper imageChooser;
    /**
     * Built once, together with its inflated sheet views, inside onViewCreated. Later binds only
     * refresh its userInfo and the username field.
     */
    public ChangePasswordHelper changePasswordDialog;

    /**
     * Created once in the constructor and attached to whichever root view is current on each bind.
     */
    public final ScreenViews layoutHelper;

    /**
     * Both launchers are registered in the constructor because the Activity Result API requires
     * registration before the fragment is created.
     */
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher cameraLauncher;

    /**
     * Added to the activity's back-press dispatcher in onAttach and disabled there, so it
     * intercepts nothing until it is enabled.
     */
    public final BackPressHandler backPressedCallback = new BackPressHandler(1, this, false);

    static {
        NONE = 0;
    }

    /**
     * Both result launchers are created once per instance here: galleryLauncher with contract
     * ActivityResultContract(0) and AvatarPickCallback, cameraLauncher with ActivityResultContract(1) and ImagePickCallback.
     */
    public ProfileFragment() {
        ActivityResultContract galleryContract = new ActivityResultContract(0);
        galleryLauncher = registerForActivityResult(new AvatarPickCallback(this), galleryContract);
        ActivityResultContract cameraContract = new ActivityResultContract(1);
        cameraLauncher = registerForActivityResult(new ImagePickCallback(this), cameraContract);
        layoutHelper = new ScreenViews(9);
        // false means the next picked photo goes to the avatar; onContextItemSelected sets it
        // before each gallery or camera launch.
        pendingPhotoPick = false;
        refreshEnabled = true;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registered without a LifecycleOwner, so the dispatcher does not tie it to this
        // fragment's lifecycle.
        OnBackPressedDispatcher toBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        OnBackPressedCallback callback = backPressedCallback;
        toBackPressedDispatcher.addCallback(callback);
        // Disabled right after adding, so back presses go through to the normal handling for now.
        callback.setEnabled(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated with no parent container. The root that is checked below becomes the fragment's
        // view through the binding.
        View root = getLayoutInflater().inflate(R.layout.fragment_profile_basic_tips, null, false);
        // Views are looked up one by one; the first missing one is reported by its ID
        View parent = root;
        int id;
        // Each failed lookup breaks out of this block to the throw below. For example, a layout
        // without R.id.email leaves id at R.id.email, and the message ends with that resource's
        // full name. Success returns from inside the block.
        missingView:
        {
            id = R.id.apply_changes;
            TextView applyChanges = (TextView) ViewBindings.findChildViewById(root, id);
            if (applyChanges == null) break missingView;
            id = R.id.profile;
            View profile = ViewBindings.findChildViewById(root, id);
            if (profile == null) break missingView;

            // From here the lookups search inside the profile sub-layout, not the root.
            parent = profile;
            id = R.id.avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(profile, id);
            if (avatar == null) break missingView;
            id = R.id.briefIntro;
            EditText briefIntro = (EditText) ViewBindings.findChildViewById(profile, id);
            if (briefIntro == null) break missingView;
            id = R.id.card_avatar;
            // card_avatar, title, userInfo and warning are only checked for presence; they are not
            // kept in the holder.
            if ((CardView) ViewBindings.findChildViewById(profile, id) == null) break missingView;
            id = R.id.changePassword;
            TextView changePassword = (TextView) ViewBindings.findChildViewById(profile, id);
            if (changePassword == null) break missingView;
            id = R.id.country;
            TextView country = (TextView) ViewBindings.findChildViewById(profile, id);
            if (country == null) break missingView;
            id = R.id.dob_date;
            EditText dobDate = (EditText) ViewBindings.findChildViewById(profile, id);
            if (dobDate == null) break missingView;
            id = R.id.editUsername;
            ImageView editUsername = (ImageView) ViewBindings.findChildViewById(profile, id);
            if (editUsername == null) break missingView;
            id = R.id.email;
            EditText email = (EditText) ViewBindings.findChildViewById(profile, id);
            if (email == null) break missingView;
            id = R.id.emailTitle;
            TextView emailTitle = (TextView) ViewBindings.findChildViewById(profile, id);
            if (emailTitle == null) break missingView;
            id = R.id.facebookId;
            EditText facebookId = (EditText) ViewBindings.findChildViewById(profile, id);
            if (facebookId == null) break missingView;
            id = R.id.facebookIdTitle;
            TextView facebookIdTitle = (TextView) ViewBindings.findChildViewById(profile, id);
            if (facebookIdTitle == null) break missingView;
            id = R.id.header_pic;
            ImageView headerPic = (ImageView) ViewBindings.findChildViewById(profile, id);
            if (headerPic == null) break missingView;
            id = R.id.join_date;
            TextView joinDate = (TextView) ViewBindings.findChildViewById(profile, id);
            if (joinDate == null) break missingView;
            id = R.id.locationTitle;
            TextView locationTitle = (TextView) ViewBindings.findChildViewById(profile, id);
            if (locationTitle == null) break missingView;
            id = R.id.name_title;
            TextView nameTitle = (TextView) ViewBindings.findChildViewById(profile, id);
            if (nameTitle == null) break missingView;
            id = R.id.nickname;
            EditText nickname = (EditText) ViewBindings.findChildViewById(profile, id);
            if (nickname == null) break missingView;
            id = R.id.phoneNo;
            EditText phoneNo = (EditText) ViewBindings.findChildViewById(profile, id);
            if (phoneNo == null) break missingView;
            id = R.id.phoneNoTitle;
            TextView phoneNoTitle = (TextView) ViewBindings.findChildViewById(profile, id);
            if (phoneNoTitle == null) break missingView;
            id = R.id.requestToDeleteAccount;
            TextView requestToDeleteAccount = (TextView) ViewBindings.findChildViewById(profile, id);
            if (requestToDeleteAccount == null) break missingView;
            id = R.id.resetProfile;
            TextView resetProfile = (TextView) ViewBindings.findChildViewById(profile, id);
            if (resetProfile == null) break missingView;
            id = R.id.switchAccount;
            TextView switchAccount = (TextView) ViewBindings.findChildViewById(profile, id);
            if (switchAccount == null) break missingView;
            id = R.id.title;
            if ((TextView) ViewBindings.findChildViewById(profile, id) == null) break missingView;
            id = R.id.userId;
            TextView userId = (TextView) ViewBindings.findChildViewById(profile, id);
            if (userId == null) break missingView;
            id = R.id.userIdTitle;
            TextView userIdTitle = (TextView) ViewBindings.findChildViewById(profile, id);
            if (userIdTitle == null) break missingView;
            id = R.id.userInfo;
            if ((LinearLayout) ViewBindings.findChildViewById(profile, id) == null) break missingView;
            id = R.id.user_name;
            EditText userName = (EditText) ViewBindings.findChildViewById(profile, id);
            if (userName == null) break missingView;
            id = R.id.view_profile_as;
            TextView viewProfileAs = (TextView) ViewBindings.findChildViewById(profile, id);
            if (viewProfileAs == null) break missingView;
            id = R.id.view_qrCode;
            TextView viewQrCode = (TextView) ViewBindings.findChildViewById(profile, id);
            if (viewQrCode == null) break missingView;
            id = R.id.warning;
            if ((TextView) ViewBindings.findChildViewById(profile, id) == null) break missingView;
            id = R.id.website;
            EditText website = (EditText) ViewBindings.findChildViewById(profile, id);
            if (website == null) break missingView;
            id = R.id.websiteTitle;
            TextView websiteTitle = (TextView) ViewBindings.findChildViewById(profile, id);
            if (websiteTitle == null) break missingView;

            // The cast requires the profile view to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            ConstraintLayout profileLayout = (ConstraintLayout) profile;
            // The arguments are positional, so their order must stay in step with
            // ProfileViewHolder's constructor.
            ProfileViewHolder holder = new ProfileViewHolder(
                    avatar,
                    briefIntro,
                    changePassword,
                    country,
                    dobDate,
                    editUsername,
                    email,
                    emailTitle,
                    facebookId,
                    facebookIdTitle,
                    headerPic,
                    joinDate,
                    locationTitle,
                    nameTitle,
                    nickname,
                    phoneNo,
                    phoneNoTitle,
                    requestToDeleteAccount,
                    resetProfile,
                    switchAccount,
                    userId,
                    userIdTitle,
                    userName,
                    viewProfileAs,
                    viewQrCode,
                    website,
                    websiteTitle
            );

            // Back to the root for the last three views, which sit outside the profile sub-layout.
            parent = root;
            id = R.id.qrView;
            ImageView qrView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (qrView == null) break missingView;
            id = R.id.qrcodeBox;
            RelativeLayout qrcodeBox = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (qrcodeBox == null) break missingView;
            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
            if (swipeToRefresh == null) break missingView;

            // Casting root to ConstraintLayout requires the layout's top element to be one. The
            // binding is stored before returning so later callbacks can reach it.
            this.binding = new UserViews(
                    (ConstraintLayout) root,
                    applyChanges,
                    holder,
                    qrView,
                    qrcodeBox,
                    swipeToRefresh,
                    4
            );

            return binding.getRoot();
        }
        // Reached only through a break above, with id still set to the ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // mCalled is the flag the Fragment base class checks after this callback; setting it takes
        // the place of the super call.
        mCalled = true;
        // Cleared so that the next onViewCreated wires listeners onto the new view instead of
        // skipping.
        viewsBound = false;
    }

    @Override
    public final void onResume() {
        mCalled = true;
    }

    @Override
    public final void onViewCreated(View view) {
        // Binding runs once per view; onDestroyView clears viewsBound when the view goes. viewsBound is set
        // only as the last step, so an exception part way leaves it false and the next call starts
        // again from the top. Each ProfileClickListener index picks its own action, and 0 to 11
        // are all taken in this method.
        if (!viewsBound) {
            // The spinner is turned on before any work; loadUserInfo at the end of this block
            // starts the fetch.
            showRefreshing();
            // The stored IDs are copied in up front. loadUserInfo reads AppStorage again only if
            // isIdValid rejects them.
            userInfo.IdNo = AppStorage.getIdNo();
            userInfo.Id = AppStorage.getUserId();

            ((ProfileViewHolder) binding.extra).avatar.setOnCreateContextMenuListener(this);
            ((ProfileViewHolder) binding.extra).avatar.setOnClickListener(new ProfileClickListener(this, 4));
            ((ProfileViewHolder) binding.extra).headerPic.setOnCreateContextMenuListener(this);
            ((ProfileViewHolder) binding.extra).headerPic.setOnClickListener(new ProfileClickListener(this, 5));
            ((ProfileViewHolder) binding.extra).viewProfileAs.setOnClickListener(new ProfileClickListener(this, 6));
            ((RelativeLayout) binding.callbackHost).setOnClickListener(new ProfileClickListener(this, 7));

            ((ProfileViewHolder) binding.extra).viewQrCode.setOnClickListener(new ProfileClickListener(this, 8));
            ((ProfileViewHolder) binding.extra).editUsername.setOnClickListener(new ProfileClickListener(this, 9));

            ((ProfileViewHolder) binding.extra).nameTitle.setText(String.format("%s %s", getString(R.string.good_), DateUtils.getGreeting()));

            ViewGroup root = binding.getRoot();
            // Attached to the current root on every bind, since a recreated view has a new root.
            layoutHelper.attach(root);
            // L is set before loadCountries so the callback is in place when loading runs.
            layoutHelper.L = new LocationCallback(this);
            layoutHelper.loadCountries();

            ((ProfileViewHolder) binding.extra).country.setOnClickListener(new ProfileClickListener(this, 10));
            ((TextView) binding.secondary).setOnClickListener(new ProfileClickListener(this, 11));
            ((SwipeRefreshLayout) binding.userName).setOnRefreshListener(new ImagePickCallback(this)::onDenied);

            ((ProfileViewHolder) binding.extra).viewProfileAs.setVisibility(View.GONE);
            ((ProfileViewHolder) binding.extra).viewQrCode.setVisibility(View.GONE);

            ((ProfileViewHolder) binding.extra).locationTitle.setVisibility(View.GONE);
            ((ProfileViewHolder) binding.extra).country.setVisibility(View.GONE);
            ((ProfileViewHolder) binding.extra).phoneNoTitle.setVisibility(View.GONE);
            ((ProfileViewHolder) binding.extra).phoneNo.setVisibility(View.GONE);

            ((ProfileViewHolder) binding.extra).facebookIdTitle.setVisibility(View.GONE);
            ((ProfileViewHolder) binding.extra).facebookId.setVisibility(View.GONE);
            ((ProfileViewHolder) binding.extra).emailTitle.setVisibility(View.GONE);
            ((ProfileViewHolder) binding.extra).email.setVisibility(View.GONE);
            ((ProfileViewHolder) binding.extra).websiteTitle.setVisibility(View.GONE);
            ((ProfileViewHolder) binding.extra).website.setVisibility(View.GONE);

            // The null check keeps one chooser across views; bindLoginView receives the root that
            // is current on first creation.
            if (imageChooser == null) {
                this.imageChooser = new CoreHelper(17);

                imageChooser.bindLoginView(
                        binding.getRoot(),
                        new DialogAction(1, this),
                        new DialogActionHandler(1, this)
                );
            }

            ((ProfileViewHolder) binding.extra).switchAccount.setOnClickListener(new ProfileClickListener(this, 0));

            // Labeled so that full success breaks out past the throw; any missing dialog view
            // falls through to the exception below.
            dialogSetup:
            {
                if (changePasswordDialog == null) {
                    final ChangePasswordHelper passwordHelper = new ChangePasswordHelper(17);
                    this.changePasswordDialog = passwordHelper;
                    View anchor = binding.getRoot();
                    final DialogAction holder = new DialogAction(0, this);
                    final NoOpTask noOpTask = new NoOpTask();
                    // Callbacks and userInfo are attached before the sheet views exist, so the
                    // listeners wired below find them set.
                    passwordHelper.changeCallback = holder;
                    passwordHelper.doneCallback = noOpTask;
                    passwordHelper.userInfo = userInfo;
                    // The sheet uses the anchor view's context, the same context used to inflate
                    // its layout.
                    passwordHelper.dialog = new SheetDialog(anchor.getContext());
                    View dialogView = LayoutInflater.from(anchor.getContext())
                            .inflate(R.layout.change_password, null, false);
                    int id;
                    // Same lookup scheme as onCreateView: id holds the last ID tried, and it names
                    // the missing view in the message.
                    missingView:
                    {
                        id = R.id.cancel;
                        TextView cancel = (TextView) ViewBindings.findChildViewById(dialogView, id);
                        if (cancel == null) break missingView;
                        id = R.id.card;
                        LinearLayout card = (LinearLayout) ViewBindings.findChildViewById(dialogView, id);
                        if (card == null) break missingView;
                        id = R.id.change;
                        View change = (TextView) ViewBindings.findChildViewById(dialogView, id);
                        if (change == null) break missingView;
                        id = R.id.error_message;
                        TextView errorMessage = (TextView) ViewBindings.findChildViewById(dialogView, id);
                        if (errorMessage == null) break missingView;
                        id = R.id.new_password;
                        EditText newPassword = (EditText) ViewBindings.findChildViewById(dialogView, id);
                        if (newPassword == null) break missingView;
                        id = R.id.old_password;
                        EditText oldPassword = (EditText) ViewBindings.findChildViewById(dialogView, id);
                        if (oldPassword == null) break missingView;
                        // The dialog root is passed twice to PanelViews, once first and once in
                        // the eighth slot.
                        ConstraintLayout dialogRoot = (ConstraintLayout) dialogView;
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(dialogView, id);
                        if (title == null) break missingView;
                        id = R.id.top_divider;
                        ImageView topDivider = (ImageView) ViewBindings.findChildViewById(dialogView, id);
                        if (topDivider == null) break missingView;
                        id = R.id.username;
                        EditText username = (EditText) ViewBindings.findChildViewById(dialogView, id);
                        if (username == null) break missingView;

                        // Positional arguments; the trailing 2 matches the case checked in the
                        // switch just below.
                        passwordHelper.views = new PanelViews(dialogRoot, cancel, card, change, errorMessage, newPassword,
                                oldPassword, dialogRoot, title, topDivider, username, 2);
                        // Index 0 goes to the change button and index 1 to the view in field c;
                        // each index picks its own action.
                        change.setOnClickListener(new ChangePasswordClickListener(passwordHelper, 0));
                        ((TextView) ((PanelViews) passwordHelper.views).c)
                                .setOnClickListener(new ChangePasswordClickListener(passwordHelper, 1));
                        SheetDialog sheetDialog = (SheetDialog) passwordHelper.dialog;
                        PanelViews dialogViews = (PanelViews) passwordHelper.views;
                        ConstraintLayout content;
                        switch (dialogViews.kind) {
                            case 2:
                                content = (ConstraintLayout) dialogViews.b;
                                break;
                            default:
                                content = (ConstraintLayout) dialogViews.b;
                                break;
                        }
                        // Content is set before the cancel listener and field updates; the sheet
                        // is built here but not shown.
                        sheetDialog.setContentView(content);
                        ((SheetDialog) passwordHelper.dialog).setOnCancelListener(new DialogCancelListener(3, passwordHelper));
                        ((TextView) ((PanelViews) passwordHelper.views).f).setVisibility(View.GONE);
                        ((EditText) ((PanelViews) passwordHelper.views).l).setText(((UserInfo) passwordHelper.userInfo).Username);
                        break dialogSetup;
                    }
                    String resourceName = dialogView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }

            // Runs on every bind, even when the sheet already existed, so it shows the current
            // userInfo. It needs views to be set, which the block above ensures or throws.
            ChangePasswordHelper passwordHelper = changePasswordDialog;
            UserInfo info = userInfo;
            passwordHelper.userInfo = info;
            ((EditText) ((PanelViews) passwordHelper.views).l).setText(info.Username);

            ((ProfileViewHolder) binding.extra).changePassword.setOnClickListener(new ProfileClickListener(this, 1));
            ((ProfileViewHolder) binding.extra).resetProfile.setOnClickListener(new ProfileClickListener(this, 2));
            ((ProfileViewHolder) binding.extra).requestToDeleteAccount.setOnClickListener(new ProfileClickListener(this, 3));

            // Called before viewsBound is set, so an exception thrown synchronously here leaves
            // the flag false and the whole setup runs again next time.
            loadUserInfo();

            this.viewsBound = true;
        }
    }

    public final void loadUserInfo() {
        // The callback is bound to this fragment; the fetch result goes there, not back to this
        // method.
        UserInfoCallback callback = new UserInfoCallback(1, this);

        // Stored IDs are reread only when the current pair fails isIdValid, so valid IDs set by
        // other code are kept.
        if (!userInfo.isIdValid()) {
            userInfo.IdNo = AppStorage.getIdNo();
            userInfo.Id = AppStorage.getUserId();
        }

        UserInfo info = userInfo;
        SyncApi.fetchUserInfo(info.IdNo, info.Id, callback);
    }

    public final void hideRefreshing() {
        // Needs binding to be set; refreshEnabled is always true, so only a null binding stops
        // this.
        if (refreshEnabled) {
            ((SwipeRefreshLayout) binding.userName).setRefreshing(false);
        }
    }

    public final void showRefreshing() {
        if (refreshEnabled) {
            ((SwipeRefreshLayout) binding.userName).setRefreshing(true);
        }
    }

    /**
     * Pushes every userInfo field into the views; it needs both binding and changePasswordDialog
     * to be set.
     */
    public final void bindUserInfo() {
        // A risky operation, just ignore it in case of exceptions
        try {
            ChangePasswordHelper passwordHelper = changePasswordDialog;
            UserInfo info = userInfo;
            // Rebinds the password sheet to the current userInfo before the fields below, so it
            // shows the newest username.
            passwordHelper.userInfo = info;
            ((EditText) ((PanelViews) passwordHelper.views).l).setText(info.Username);

            // requireActivity throws IllegalStateException when the fragment is detached; the
            // catch swallows it and nothing after this runs.
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            Glide.getRetriever(activity).get(activity)
                    .load(userInfo.getAvatarUrl())
                    .centerCrop()
                    .placeholder(R.drawable.ic_logo)
                    .error(R.drawable.ic_logo)
                    .into(((ProfileViewHolder) binding.extra).avatar);

            androidx.fragment.app.FragmentActivity bannerActivity = requireActivity();
            // The banner gets a load listener and centerInside, while the avatar uses centerCrop;
            // both images go into views held by binding.extra.
            Glide.getRetriever(bannerActivity).get(bannerActivity)
                    .load(userInfo.getHomeBannerUrl())
                    .placeholder(R.drawable.selector_raw_info_to_dark)
                    .centerInside()
                    .addListener(new AvatarLoadListener(this, 1))
                    .into(((ProfileViewHolder) binding.extra).headerPic);

            // A null Username throws on isEmpty below, after the two image loads have started. The
            // catch then leaves every later field with its old text.
            String username = userInfo.Username;
            ((ProfileViewHolder) binding.extra).nickname.setEnabled(username.isEmpty());
            ((ProfileViewHolder) binding.extra).editUsername.setVisibility(userInfo.Username.isEmpty() ? View.VISIBLE : View.GONE);
            ((ProfileViewHolder) binding.extra).nickname.setText(userInfo.Username);

            ((ProfileViewHolder) binding.extra).userName.setText(userInfo.Name);
            ((ProfileViewHolder) binding.extra).briefIntro.setText(userInfo.BriefInfo);

            LocationAddress locationAddress = LocationAddress.fromCountry(userInfo.Country);
            // With no country code, the device locale fills both fields, with the name in English:
            // a locale country "DE" gives Co "Germany".
            if (locationAddress.CoId.isEmpty()) {
                locationAddress.CoId = Locale.getDefault().getCountry();
                locationAddress.Co = Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
            }

            ((ProfileViewHolder) binding.extra).country.setText(locationAddress.toString());
            ((ProfileViewHolder) binding.extra).phoneNo.setText(userInfo.PhoneNo);
            ((ProfileViewHolder) binding.extra).email.setText(userInfo.Email);
            ((ProfileViewHolder) binding.extra).website.setText(userInfo.Website);
            ((ProfileViewHolder) binding.extra).dobDate.setText(userInfo.DoB);
            ((ProfileViewHolder) binding.extra).joinDate.setText(userInfo.JoinDate);
            ((ProfileViewHolder) binding.extra).userIdTitle.setText(String.format("%s (%s)", getString(R.string.user_id), userInfo.IdNo));
            ((ProfileViewHolder) binding.extra).userId.setText(userInfo.Id);

            // Written back into userInfo, so the next bind normalizes an already full URL. It
            // matches the pattern and is left as it is.
            String fbUrl = normalizeFacebookUrl(userInfo.FbId);
            userInfo.FbId = fbUrl;
            ((ProfileViewHolder) binding.extra).facebookId.setText(userInfo.FbId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String normalizeFacebookUrl(String url) {
        if (!url.equals("-") && !url.matches("^(https?:\\/\\/)?(www.)?(m.)?facebook.com(\\/.*)?")) {
            url = "https://facebook.com/" + url;
        }

        u_2 holder = ProfileManager.Companion;
        // When the Facebook SDK holds a current profile with a link, that link replaces any result
        // above, including the "-" case.
        if (holder.x().currentProfile != null && holder.x().currentProfile.linkUri != null) {
            url = holder.x().currentProfile.linkUri.toString();
        }
        return url.equals("-") ? "" : url;
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // Each branch relies on the flags set when the menu opened; if neither is true, the view
        // and remove actions do nothing.
        int idx = item.getItemId();

        if (idx == R.id.action_view_photo) {
            if (isAvatarMenu) {
                PhotoViewerActivity activity = new PhotoViewerActivity();
                activity.showUrl(userInfo.getAvatarUrl());
                activity.openViewer();
            }

            if (isBannerMenu) {
                PhotoViewerActivity activity = new PhotoViewerActivity();
                activity.showUrl(userInfo.getHomeBannerUrl());
                activity.openViewer();
            }
        } else if (idx == R.id.action_select_from_gallery) {
            // true only for the banner menu: opening from the avatar gives false, and from
            // headerPic gives true.
            pendingPhotoPick = !isAvatarMenu && isBannerMenu;
            // Limits the picker to image MIME types; the result goes to AvatarPickCallback through
            // galleryLauncher.
            galleryLauncher.launch(new String[]{"image/*"});
        } else if (idx == R.id.action_take_photo) {
            pendingPhotoPick = !isAvatarMenu && isBannerMenu;
            final CameraHelper cameraHelper = CameraHelper.get();
            // The shared CameraHelper is tagged with this screen's source before launching, and
            // the capture is aimed at the profile folder.
            cameraHelper.source = "profile";
            cameraHelper.launch(cameraLauncher, new String[]{AppFiles.profileFolder()});
        } else if (idx == R.id.action_remove_profile) {
            if (isAvatarMenu) {
                final PopupDialog dialog = new PopupDialog();
                dialog.title = getString(R.string.delete_avatar);
                dialog.message = getString(R.string.delete_avatar_des);
                dialog.singleButton = false;
                // The positive button reads "later" and the negative reads "delete".
                // ProfileActionTask index 2 is attached for the avatar and 3 for the banner.
                dialog.yesText = getString(R.string.later);
                dialog.noText = getString(R.string.delete);
                dialog.callback = new ProfileActionTask(this, 2);
                dialog.buildFormattedView();
                dialog.showDialog();
            }

            if (isBannerMenu) {
                final PopupDialog dialog = new PopupDialog();
                dialog.title = getString(R.string.delete_banner);
                dialog.message = getString(R.string.delete_banner_des);
                dialog.singleButton = false;
                dialog.yesText = getString(R.string.later);
                dialog.noText = getString(R.string.delete);
                dialog.callback = new ProfileActionTask(this, 3);
                dialog.buildFormattedView();
                dialog.showDialog();
            }
        }
        // Returns false for every item, so the selection is not reported as consumed here.
        return false;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        final androidx.fragment.app.FragmentActivity activity = requireActivity();
        final MenuInflater inflater = activity.getMenuInflater();
        // The menu items are inflated before the flags are set; the header below depends on those
        // flags.
        inflater.inflate(R.menu.photo_item, menu);

        Object holder = binding.extra;
        // Recomputed on every menu open. avatar and headerPic are distinct views, so at most one
        // flag is true and each action in onContextItemSelected touches a single image.
        isAvatarMenu = view == ((ProfileViewHolder) holder).avatar;
        isBannerMenu = view == ((ProfileViewHolder) holder).headerPic;

        // Inflated with no parent; a missing image or title view falls to the throw at the end of
        // this method.
        View header = getLayoutInflater().inflate(R.layout.photo_menu_header, null, false);
        int id = R.id.image;
        if ((ImageView) ViewBindings.findChildViewById(header, id) != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(header, id);
            if (title != null) {
                LinearLayout headerLayout = (LinearLayout) header;
                if (isAvatarMenu) {
                    title.setText(R.string.profile_picture);
                } else if (isBannerMenu) {
                    title.setText(R.string.wall_picture);
                }
                menu.setHeaderView(headerLayout);

                // The superclass is called only after the header is set, and only on the success
                // path.
                super.onCreateContextMenu(menu, view, menuInfo);
                return;
            }
        }
        // id is R.id.image if the first lookup failed, and R.id.title otherwise.
        String resourceName = header.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
