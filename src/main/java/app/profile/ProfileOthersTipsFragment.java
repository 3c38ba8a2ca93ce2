/*
 * Builds a settings screen from one inflated layout and wires its fields and rows to stored values
 * and click handlers. onCreateView looks up each section's required child views in nested labeled
 * blocks, wraps them in section binding objects, and stores the combined ProfileOthersTipsBinding
 * in the binding field. If a view is absent, it throws a NullPointerException that names that
 * view's resource. onViewCreated then reads that binding to fill the currency, radio and label
 * fields from stored values, attach listeners, show the app version and hide a few views. It
 * relies on onCreateView having already set binding, and the initialized flag, cleared in
 * onDestroyView, stops the wiring from repeating on the same view.
 */
package app.profile;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.galvator.tipcalculator.ui.SharedClickListener;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import app.util.CoreHelper;
import ui.binding.ProfileOthersTipsBinding;
import androidx.fragment.app.Fragment;
import app.locale.LocaleHelper;
import util.CommonUtils;
import ui.binding.SettingsSectionBinding;
import app.velridor.callbacks.ProfileMenuClickListener;
import ui.binding.TextSizeBinding;
import ads.PermissionPage;

import java.util.Currency;

public class ProfileOthersTipsFragment extends Fragment {

    public static final int INITIAL_TAB = 0;
    /**
     * Becomes true only as the last step of the set-up block, so if any earlier step throws, it
     * stays false and the next call redoes every step from the start.
     */
    public boolean initialized = false;

    /**
     * Stays null until onCreateView finds every required view, and is replaced each time a new
     * view is created; onViewCreated dereferences it without a null check.
     */
    public ProfileOthersTipsBinding binding;

    public PermissionPage presenter;

    /**
     * Three EditorActionListener indexes tell the edit fields apart: 0 for the currency field, 1
     * for connection.viewJ and 2 for connection.viewK. CheckedChangeListener 0 and 1 do the same
     * for the two radio buttons. The radio defaults differ, with viewA false and viewB true, so
     * with nothing stored the second option shows as checked.
     */
    @Override
    public final void onViewCreated(View v) {
        // Set-up runs once per view; onDestroyView clears the flag.
        if(!initialized){
            // The value "-" is treated as "not chosen yet". Any other stored value, even one with
            // no symbol form, is shown unchanged.
            String curr = AppStorage.getCurrency();

            if(curr.equals("-")){
                // Currency.getInstance(Locale) throws IllegalArgumentException when the locale's
                // country is not a supported ISO 3166 code, such as a language-only locale.
                // Nothing here catches it. For a US locale, getSymbol() in a US default locale
                // gives "$".
                curr = Currency.getInstance( LocaleHelper.currentLocale()).getSymbol();
                // The derived symbol is written under "bbe" before it is shown, so the edit field
                // starts with the same text that was just saved.
                CommonUtils.saveString( curr,"bbe");
            }

            ((EditText) ((SettingsSectionBinding) binding.connection).viewE).setText(curr);
            ((EditText) ((SettingsSectionBinding) binding.connection).viewE).setOnEditorActionListener(new EditorActionListener(0));

            ((RadioButton) ((SettingsSectionBinding) binding.connection).viewA).setChecked( CommonUtils.getBoolean("bbfusertext", false));
            ((RadioButton) ((SettingsSectionBinding) binding.connection).viewA).setOnCheckedChangeListener(new CheckedChangeListener(0));

            ((RadioButton) ((SettingsSectionBinding) binding.connection).viewB).setChecked( CommonUtils.getBoolean("bbfusertextbyevent", true));
            ((RadioButton) ((SettingsSectionBinding) binding.connection).viewB).setOnCheckedChangeListener(new CheckedChangeListener(1));
            ((EditText) ((SettingsSectionBinding) binding.connection).viewJ).setText(CommonUtils.getString("bbf", AppUtils.getString(R.string.guests)));
            ((EditText) ((SettingsSectionBinding) binding.connection).viewJ).setOnEditorActionListener(new EditorActionListener(1));
            ((EditText) ((SettingsSectionBinding) binding.connection).viewK).setText(CommonUtils.getString("bbfdrink", AppUtils.getString(R.string.food_n_drinks)));
            ((EditText) ((SettingsSectionBinding) binding.connection).viewK).setOnEditorActionListener(new EditorActionListener(2));

            ((TextView) ((CoreHelper) binding.core).tertiary).setOnClickListener(new ProfileMenuClickListener(9));

            // The version line is built before the row listeners are attached; a lookup failure
            // below only skips the real name and code, it does not skip the rest of the set-up.
            TextView versionView = (TextView) ((SettingsSectionBinding) binding.others).viewB;
            String versionLabel = getString(R.string.version);
            // If getPackageInfo throws, both parts keep these starting values and the text is
            // still set at the end.
            String versionCode = "";
            String versionName = "";
            try {
                // Flags 0 asks for only the basic package fields; NameNotFoundException is thrown
                // if the package name is not installed.
                PackageInfo packageInfo = FrameworkApplication.getAppContext().getPackageManager()
                        .getPackageInfo(FrameworkApplication.getAppContext().getPackageName(), 0);
                // PackageInfo.versionName can be null when the manifest sets none, and string
                // concatenation then prints "null".
                versionName = packageInfo.versionName;
                // The int code is turned into text by concatenating it with a string literal.
                versionCode = "" + packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // The failure is only printed, and the method carries on.
                e.printStackTrace();
            }
            // The format puts a space between its two parts, and the second part starts with a
            // space of its own. For label "Version", name "1.2" and code 7, the text is "Version
            // v1.2_7", with two spaces.
            versionView.setText(String.format("%s %s", versionLabel, " v" + versionName + "_" + versionCode));

            ((TextView) ((SettingsSectionBinding) binding.others).viewJ).setOnClickListener(new ProfileMenuClickListener(1));
            ((TextView) ((SettingsSectionBinding) binding.others).viewK).setOnClickListener(new SharedClickListener(17, this));
            ((TextView) ((SettingsSectionBinding) binding.others).viewD).setOnClickListener(new ProfileMenuClickListener(2));
            ((TextView) ((SettingsSectionBinding) binding.others).viewL).setOnClickListener(new ProfileMenuClickListener(3));
            ((TextView) ((SettingsSectionBinding) binding.others).viewE).setOnClickListener(new ProfileMenuClickListener(4));
            ((TextView) ((SettingsSectionBinding) binding.others).viewH).setOnClickListener(new ProfileMenuClickListener(5));
            ((TextView) ((SettingsSectionBinding) binding.others).viewG).setOnClickListener(new ProfileMenuClickListener(6));
            ((TextView) ((SettingsSectionBinding) binding.others).viewF).setOnClickListener(new ProfileMenuClickListener(7));
            ((TextView) ((SettingsSectionBinding) binding.others).viewA).setOnClickListener(new ProfileMenuClickListener(8));

            ((LinearLayout) ((SettingsSectionBinding) binding.connection).viewC).setVisibility(View.GONE);
            ((ConstraintLayout) ((CoreHelper) binding.core).primary).setVisibility(View.GONE);
            ((TextView) ((SettingsSectionBinding) binding.others).viewI).setVisibility(View.GONE);
            // Before this point, eight rows of the others section get ProfileMenuClickListener
            // codes 1 to 8 and core.tertiary gets code 9. others.viewK is the one row that gets
            // SharedClickListener(17, this), which is handed the fragment itself.
            // connection.viewC, core.primary and others.viewI are set to GONE, so they stay in the
            // layout but take no space.
            initialized = true;
        }
    }

    /**
     * Clearing the flag lets the next onViewCreated wire the new view. binding keeps pointing at
     * the old views until onCreateView replaces it.
     */
    @Override
    public final void onDestroyView() {
        mCalled = true;
        initialized = false;
    }

    @Override
    public final void onResume() {
        mCalled = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Binds each section of the layout; a missing view fails with its resource name.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and attachToRoot false, so the container argument
        // goes unused here. With no parent, the root view's layout_ attributes cannot be turned
        // into LayoutParams at inflation time.
        View view = getLayoutInflater().inflate(R.layout.fragment_profile_others_tips, null, false);
        // Holds the ID of the top-level section being looked up. Every "break found" jumps to the
        // throw at the end, which names this ID.
        int missingId;
        // The only normal way out of this block is the return after binding is built. Leaving it
        // by break always ends in the exception below it.
        found: {
            missingId = R.id.currencyUnit;
            View currencyUnit = ViewBindings.findChildViewById(view, R.id.currencyUnit);
            if (currencyUnit == null) break found;
            // Holds the child being looked up in the current section. Each section sets it before
            // its first lookup, so the message after a section names the child that was missing
            // there.
            int childId;
            // Stays null unless every child lookup in the block succeeds. The null check that
            // follows turns an early break into an exception.
            SettingsSectionBinding connection = null;
            currencyViews: {
                childId = R.id.checkLocalization;
                RadioButton checkLocalization = (RadioButton) ViewBindings.findChildViewById(currencyUnit, childId);
                if (checkLocalization == null) break currencyViews;
                childId = R.id.checkLocalizationByEvent;
                RadioButton checkLocalizationByEvent = (RadioButton) ViewBindings.findChildViewById(currencyUnit, childId);
                if (checkLocalizationByEvent == null) break currencyViews;
                // The section root must be a LinearLayout, or this cast throws ClassCastException.
                // It is passed twice to SettingsSectionBinding.
                LinearLayout currencyLayout = (LinearLayout) currencyUnit;
                childId = R.id.currencyValue;
                EditText currencyValue = (EditText) ViewBindings.findChildViewById(currencyUnit, childId);
                if (currencyValue == null) break currencyViews;
                childId = R.id.des;
                TextView des = (TextView) ViewBindings.findChildViewById(currencyUnit, childId);
                if (des == null) break currencyViews;
                childId = R.id.desGuests;
                TextView desGuests = (TextView) ViewBindings.findChildViewById(currencyUnit, childId);
                if (desGuests == null) break currencyViews;
                childId = R.id.desMenu;
                TextView desMenu = (TextView) ViewBindings.findChildViewById(currencyUnit, childId);
                if (desMenu == null) break currencyViews;
                childId = R.id.groupLocalization;
                RadioGroup groupLocalization = (RadioGroup) ViewBindings.findChildViewById(currencyUnit, childId);
                if (groupLocalization == null) break currencyViews;
                childId = R.id.guestValue;
                EditText guestValue = (EditText) ViewBindings.findChildViewById(currencyUnit, childId);
                if (guestValue == null) break currencyViews;
                childId = R.id.menuValue;
                EditText menuValue = (EditText) ViewBindings.findChildViewById(currencyUnit, childId);
                if (menuValue == null) break currencyViews;
                // R.id.title is looked up again under exits, othersView and textSizeView. Each
                // search is scoped to its own section root, so each section gets its own title
                // view.
                childId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(currencyUnit, childId);
                if (title == null) break currencyViews;
                connection = new SettingsSectionBinding(currencyLayout, checkLocalization, checkLocalizationByEvent,
                        currencyLayout, currencyValue, des, desGuests, desMenu, groupLocalization, guestValue,
                        menuValue, title);
            }
            // For example, if desMenu is missing, childId still holds R.id.desMenu at the break.
            // getResourceName gives the "package:id/desMenu" form, so the message ends with that
            // name.
            if (connection == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(currencyUnit.getResources().getResourceName(childId)));
            }

            // exits is cast to ConstraintLayout only when CoreHelper is built, after its three
            // children are found.
            missingId = R.id.exits;
            View exits = ViewBindings.findChildViewById(view, R.id.exits);
            if (exits == null) break found;
            CoreHelper core = null;
            exitViews: {
                childId = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(exits, childId);
                if (description == null) break exitViews;
                childId = R.id.exit;
                TextView exit = (TextView) ViewBindings.findChildViewById(exits, childId);
                if (exit == null) break exitViews;
                childId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(exits, childId);
                if (title == null) break exitViews;
                // The same missing-child rule applies here: the first absent child among
                // description, exit and title is named.
                core = new CoreHelper((ConstraintLayout) exits, description, exit, title, 12);
            }
            if (core == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(exits.getResources().getResourceName(childId)));
            }

            missingId = R.id.others;
            View othersView = ViewBindings.findChildViewById(view, R.id.others);
            if (othersView == null) break found;
            // Eleven children are required here, in alphabetical ID order. Lookups stop at the
            // first one that is missing.
            SettingsSectionBinding others = null;
            otherViews: {
                childId = R.id.about_us;
                TextView aboutUs = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (aboutUs == null) break otherViews;
                childId = R.id.about_version;
                TextView aboutVersion = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (aboutVersion == null) break otherViews;
                childId = R.id.my_iha;
                TextView myIha = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (myIha == null) break otherViews;
                childId = R.id.privacy_policy;
                TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (privacyPolicy == null) break otherViews;
                childId = R.id.rate_app;
                TextView rateApp = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (rateApp == null) break otherViews;
                childId = R.id.share;
                TextView share = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (share == null) break otherViews;
                childId = R.id.terms_of_use;
                TextView termsOfUse = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (termsOfUse == null) break otherViews;
                childId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (title == null) break otherViews;
                childId = R.id.view_app_intro;
                TextView viewAppIntro = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (viewAppIntro == null) break otherViews;
                childId = R.id.view_permissions;
                TextView viewPermissions = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (viewPermissions == null) break otherViews;
                childId = R.id.view_thankyou_page;
                TextView viewThankyouPage = (TextView) ViewBindings.findChildViewById(othersView, childId);
                if (viewThankyouPage == null) break otherViews;
                // othersView must be a LinearLayout; the cast runs only after all eleven children
                // are found.
                others = new SettingsSectionBinding((LinearLayout) othersView, aboutUs, aboutVersion, myIha,
                        privacyPolicy, rateApp, share, termsOfUse, title, viewAppIntro, viewPermissions,
                        viewThankyouPage);
            }
            if (others == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(othersView.getResources().getResourceName(childId)));
            }

            missingId = R.id.swipeToRefresh;
            // This section has no children to check. The cast still needs the view to be a
            // ScrollView.
            ScrollView swipeToRefresh = (ScrollView) ViewBindings.findChildViewById(view, R.id.swipeToRefresh);
            if (swipeToRefresh == null) break found;

            missingId = R.id.textSize;
            View textSizeView = ViewBindings.findChildViewById(view, R.id.textSize);
            if (textSizeView == null) break found;
            // The cast runs before any child check, so a root of the wrong type fails with
            // ClassCastException rather than the missing-view message.
            LinearLayout textSizeLayout = (LinearLayout) textSizeView;
            TextSizeBinding textSize = null;
            textSizeViews: {
                // R.id.des also appears in the currency section; this lookup is scoped to
                // textSizeView, so it finds only this section's view.
                childId = R.id.des;
                TextView des = (TextView) ViewBindings.findChildViewById(textSizeView, childId);
                if (des == null) break textSizeViews;
                childId = R.id.sizeBig;
                TextView sizeBig = (TextView) ViewBindings.findChildViewById(textSizeView, childId);
                if (sizeBig == null) break textSizeViews;
                childId = R.id.sizeBigger;
                TextView sizeBigger = (TextView) ViewBindings.findChildViewById(textSizeView, childId);
                if (sizeBigger == null) break textSizeViews;
                childId = R.id.sizeDefault;
                TextView sizeDefault = (TextView) ViewBindings.findChildViewById(textSizeView, childId);
                if (sizeDefault == null) break textSizeViews;
                childId = R.id.sizeMedium;
                TextView sizeMedium = (TextView) ViewBindings.findChildViewById(textSizeView, childId);
                if (sizeMedium == null) break textSizeViews;
                childId = R.id.sizes;
                GridLayout sizes = (GridLayout) ViewBindings.findChildViewById(textSizeView, childId);
                if (sizes == null) break textSizeViews;
                childId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(textSizeView, childId);
                if (title == null) break textSizeViews;
                textSize = new TextSizeBinding(textSizeLayout, textSizeLayout, des, sizeBig, sizeBigger,
                        sizeDefault, sizeMedium, sizes, title, 10);
            }
            // The same pattern ends this section: childId names the first missing text-size child,
            // and the message uses that section's resources.
            if (textSize == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(textSizeView.getResources().getResourceName(childId)));
            }

            // binding is assigned only here, after every section has been built. If any lookup
            // fails, the field keeps its earlier value.
            binding = new ProfileOthersTipsBinding((ConstraintLayout) view, connection, core, others,
                    swipeToRefresh, textSize, 5);
            // binding.root is the inflated view itself, passed in as the first argument above.
            return (ConstraintLayout) binding.root;
        }
        // Reached only by a break out of "found". For example, if R.id.textSize is missing,
        // missingId still holds it and the message ends in "id/textSize".
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
