/*
 * Handles clicks in the profile and naming menus, where the kind fixed at construction picks one
 * action. Most branches log an analytics event through b2_2 and then do one of these: open the
 * intro screen, show the in-app helper, load a policy or info page in MiniWebBrowser, open a store
 * page, share the app, or end the process. The class holds no activity and reaches the current one
 * through FrameworkApplication when it needs to start an intent.
 */
package app.velridor.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.libs.network.MiniWebBrowser;
import com.galvator.tipcalculator.ui.appintro.AppIntroActivity;

import actions.PendingAction;
import inapp.InAppHelper;

public final class ProfileMenuClickListener implements View.OnClickListener {
    /**
     * Kinds 1 to 9, 15 and 16 have actions; every other value does nothing.
     */
    public final int kind;

    public ProfileMenuClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                FrameworkApplication.startActivityWithArgs(AppIntroActivity.class);
                break;
            case 2: {
                b2_2.logEvent("profile_show_iha");
                // InAppHelper.instance is created on first use and reused by later clicks.
                if (InAppHelper.instance == null) {
                    InAppHelper.instance = new InAppHelper();
                }
                InAppHelper helper = InAppHelper.instance;
                PendingAction pendingAction = helper.pendingAction;
                // Any pending action stored on the helper runs first, and the helper's listener is
                // set to null before show(true) is called.
                if (pendingAction != null) {
                    pendingAction.run();
                }
                helper.listener = null;
                helper.show(true);
                break;
            }
            case 3:
                b2_2.logEvent("profile_thankyou");
                MiniWebBrowser.open("https://developer.example/posts/thank-you.html");
                break;
            case 4:
                b2_2.logEvent("profile_pp");
                MiniWebBrowser.open("https://developer.example/policy/privacy");
                break;
            case 5:
                b2_2.logEvent("profile_tou");
                MiniWebBrowser.open("https://developer.example/policy/terms");
                break;
            case 6:
                b2_2.logEvent("profile_share");
                b2_2.shareApp();
                break;
            case 7:
                b2_2.logEvent("rate_app");
                // Opens the store page with an ACTION_VIEW intent started from
                // FrameworkApplication's current activity, which must exist at this point.
                FrameworkApplication.getCurrentActivity().startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.developer.example/store/apps/details?id=com.example.tipcalculator"))
                );
                break;
            case 8:
                b2_2.logEvent("more_apps");
                FrameworkApplication.getCurrentActivity().startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.developer.example/store/apps/developer?id=ExampleDeveloper"))
                );
                break;

            case 9:
                b2_2.logEvent("profile_exit_completely");
                // System.exit(0) ends the process at once, so the break after it is never reached.
                System.exit(0);
                break;

            case 15:
                // Kinds 15 and 16 open the same pages as kinds 4 and 5 but log different event
                // names.
                b2_2.logEvent("naming_pp");
                MiniWebBrowser.open("https://developer.example/policy/privacy");
                break;

            case 16:
                b2_2.logEvent("naming_tou");
                MiniWebBrowser.open("https://developer.example/policy/terms");
                break;

            default:
                // Kind 0, kinds 10 to 14 and all others do nothing.
                break;
        }
    }
}
