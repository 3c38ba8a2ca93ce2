/*
 * Drives the tip calculator's main activity under Robolectric against a local server started once
 * for the class, whose URL goes into the app.server property and the static base field. Each test
 * registers an account through post, stores the returned ids in AppStorage preferences, builds the
 * activity and waits with await until sign-in has finished. It then works the screen through its
 * bindings and checks views, the editor's fields, local files or server replies. Work that follows
 * a click is polled for, with the main looper idled inside the poll wherever layout or queued
 * tasks must run.
 */
package com.galvator.tipcalculator;

import static testing.Wait.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import camera.CameraFeed;

import app.velridor.login.LoginCallback;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.ui.scanner.ScannerActivity;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.object.TipParticipantItem;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import scancode.ScanCode;
import server.StubServer;
import ui.binding.EditorBinding;

/**
 * The launcher signs in against the server stand-in, then the home screen's tip editor works the
 * bill out, saves and publishes the tip, and a scanned tip code opens the tip.
 */
@RunWith(RobolectricTestRunner.class)
public class TipCalculatorActivityTest {
    /**
     * Server root with a trailing slash, set once by startServer and read by post, which
     * TipListsTest also calls.
     */
    static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // The same root also goes into app.server, so activities built later call this server.
        base = "http://127.0.0.1:" + StubServer.start(0) + "/";
        System.setProperty("app.server", base);
    }

    /** Sends one form to the server stand-in and returns its JSON reply. */
    static JSONObject post(String script, String form) throws Exception {
        // Every request goes to base plus api/ plus the script name; setDoOutput makes
        // HttpURLConnection send it as a POST with the form as body.
        HttpURLConnection http = (HttpURLConnection) new URL(base + "api/" + script).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // The form is written as given, so callers URL-encode values themselves, as
            // tipLinkOpensTheCloudTip does for its JSON.
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a failed request surfaces as an exception;
        // the polling callers catch it and treat it as not yet done.
        try (InputStream in = http.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** An account the server knows, signed in by the launcher. */
    static TipCalculatorActivity signIn(String name) throws Exception {
        // A random uid gives every test its own account on the shared server.
        return signIn(name, UUID.randomUUID().toString(), new Intent(Intent.ACTION_MAIN));
    }

    static TipCalculatorActivity signIn(String name, String uid, Intent launch) throws Exception {
        // Registers uid and name through prf.php and takes idno from the reply. Both are stored
        // under bj and bjn before the activity is built, which is how the launcher finds the
        // account; commit writes synchronously, so the values are in place when setup runs.
        int idNo = post("prf.php", "a=sprf&userid=" + uid + "&n=" + name).getInt("idno");
        AppStorage.preferences().edit().putString("bj", uid).putInt("bjn", idNo).commit();
        TipCalculatorActivity activity = Robolectric.buildActivity(TipCalculatorActivity.class, launch).setup().get();
        // Sign-in has not finished when setup returns, so the wait lasts until the activity is
        // initialized and its profile holds the registered name.
        await(() -> activity.initialized && name.equals(activity.userInfo.Name));
        return activity;
    }

    @Test
    public void launcherSignsInAndGreetsTheUser() throws Exception {
        TipCalculatorActivity activity = signIn("Ann");
        assertEquals("Hi Ann", activity.binding.hintText.getText().toString());
        assertFalse(AppStorage.preferences().getString("btk", "").isEmpty());
        assertEquals("Ann", activity.tipEventEditor.CreatorName);
        // After 2 s of main-looper time the splash is gone; after 8 s more, 10 s in all, the hint
        // has stopped greeting and shows the search_for text.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(activity.binding.splashView.getRoot().isShown());
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.search_for), activity.binding.hintText.getText().toString());
    }

    @Test
    public void tipLinkOpensTheCloudTip() throws Exception {
        String uid = UUID.randomUUID().toString();
        String tipId = UUID.randomUUID().toString();
        // The tip is stored on the server with this uid as CreatorId and IsInCloud set, before the
        // user signs in with the same uid.
        String detail = new JSONObject().put("TipsId", tipId).put("EventTitle", "Linked").put("IsInCloud", true).put("CreatorId", uid).toString();
        // php_input carries JSON, so it is URL-encoded to keep its characters from breaking the
        // form's fields.
        post("tips.php", "a=s&tipid=" + tipId + "&userid=" + uid + "&php_input=" + URLEncoder.encode(detail, "UTF-8"));
        TipCalculatorActivity activity = signIn("Mo", uid, new Intent(Intent.ACTION_VIEW, Uri.parse("mytreat://tip/" + tipId)));
        await(() -> tipId.equals(activity.tipEventEditor.TipsId));
        assertEquals("Linked", activity.tipEventEditor.EventTitle);
    }

    @Test
    public void notificationWithoutAnActionIsKept() throws Exception {
        // Notification extras arrive on a MAIN launch with no action extra; the activity keeps
        // them as lastNotification once intentHandled is set.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("reason", "news").putExtra("title", "Tip day").putExtra("date", "1700000000000");
        TipCalculatorActivity activity = signIn("Nia", UUID.randomUUID().toString(), launch);
        await(() -> activity.intentHandled);
        assertEquals("Tip day", activity.lastNotification.title);
    }

    @Test
    public void refusedSignInEndsTheLoadingAndSaysSo() throws Exception {
        TipCalculatorActivity activity = signIn("Rae");
        // A LoginCallback is built on the activity's own loginSession and fed an error reply by
        // hand after onStart, replaying a refused sign-in on an activity already signed in.
        LoginCallback signInStage = new LoginCallback(activity.loginSession, 0);
        signInStage.onStart();
        signInStage.onResponse(new JSONObject().put("error", "Account not found"), false);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isBusy());
        assertEquals(activity.getString(R.string.account_not_exist), ((TextView) activity.findViewById(R.id.txtExitBody)).getText().toString());
    }

    @Test
    public void refusedRegistrationStillEndsTheLoading() throws Exception {
        // The preferences name a device id never registered through prf.php, with 0 under bjn, so
        // the launcher's sign-in is expected to be refused.
        AppStorage.preferences().edit().putString("bj", "old-device-id").putInt("bjn", 0).commit();
        TipCalculatorActivity activity = Robolectric.buildActivity(TipCalculatorActivity.class).setup().get();
        // Once loading ends, the same account_not_exist text as in the refused sign-in must show.
        await(() -> !activity.isBusy());
        assertEquals(activity.getString(R.string.account_not_exist), ((TextView) activity.findViewById(R.id.txtExitBody)).getText().toString());
    }

    @Test
    public void billWorksOutTipTotalAndShares() throws Exception {
        TipCalculatorActivity activity = signIn("Bo");
        EditorBinding bill = activity.binding.editorBinding;
        TipEventEditor editor = activity.tipEventEditor;
        bill.billTotalInput.setText("80");
        // Each value is committed with IME_ACTION_DONE, as the keyboard's done key would.
        bill.billTotalInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        bill.tipsPercentButton.performClick();
        bill.tipsPercentInput.setText("15");
        bill.tipsPercentInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The numbers fit a sponsor row taking 10% of the bill, as in sponsorShareComesOffTheBill:
        // 15% of 80 is 12, and 80 less 8 plus 12 gives 84. Split eight ways, 84 / 8 is 10.5.
        assertEquals("12", bill.tipsFinalText.getText().toString());
        assertEquals("84 $", bill.finalBillText.getText().toString());
        bill.splitToInput.setText("8");
        bill.splitToInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("10.5 $", bill.eachHasToPayText.getText().toString());

        // The new percent is only typed, not committed; clicking round-up recomputes with it:
        // 12.3% of 80 is 9.84, shown as 10, and 72 plus 10 is 82. Unchecking brings back 9.84.
        bill.tipsPercentInput.setText("12.3");
        bill.roundUpCheckBox.performClick();
        assertEquals("10", bill.tipsFinalText.getText().toString());
        assertEquals("82 $", bill.finalBillText.getText().toString());
        bill.roundUpCheckBox.performClick();
        assertEquals("9.84", bill.tipsFinalText.getText().toString());
    }

    @Test
    public void sponsorShareComesOffTheBill() throws Exception {
        TipCalculatorActivity activity = signIn("Ro");
        EditorBinding bill = activity.binding.editorBinding;
        bill.billTotalInput.setText("200");
        bill.billTotalInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The sponsor list fills in through the looper, so each poll idles 20 ms until exactly one
        // row is laid out.
        RecyclerView sponsors = activity.binding.sponsorBinding.listView;
        await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return sponsors.getChildCount() == 1;
        });
        assertEquals("20", ((EditText) sponsors.getChildAt(0).findViewById(R.id.amount)).getText().toString());
        // The row starts as a share of the bill, 20 of 200, leaving 180; with the bill at 100 the
        // share follows to 10, leaving 90.
        assertEquals("180 $", bill.finalBillText.getText().toString());
        bill.billTotalInput.setText("100");
        bill.billTotalInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("90 $", bill.finalBillText.getText().toString());
        // Idles so the row is rebound before its percent field is fetched.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        EditText percent = sponsors.getChildAt(0).findViewById(R.id.percent);
        percent.setText("20");
        percent.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("20.00", activity.binding.sponsorBinding.totalText.getText().toString());
        // A share of 20% of 100 gives the sponsor total 20.00 and leaves 80.
        assertEquals("80 $", bill.finalBillText.getText().toString());

        // Back to a fixed amount, then to a share of the bill again with the percent box.
        sponsors.getChildAt(0).findViewById(R.id.amountCheck).performClick();
        EditText amount = sponsors.getChildAt(0).findViewById(R.id.amount);
        amount.setText("5");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // As a fixed amount, 5 comes off the 100, leaving 95.
        assertEquals("95 $", bill.finalBillText.getText().toString());
        ((EditText) sponsors.getChildAt(0).findViewById(R.id.percent)).setText("30");
        // The 30 typed just before is not committed; clicking the percent box picks it up, and 30%
        // of 100 leaves 70.
        sponsors.getChildAt(0).findViewById(R.id.percentCheck).performClick();
        assertEquals("70 $", bill.finalBillText.getText().toString());
    }

    @Test
    public void sponsorsEqualWhateverTheirShareHashAlike() {
        // Two sponsors that differ in Amount and Received must still be equal and hash alike, so
        // the HashSet keeps one of them.
        TipSponsorItem first = new TipSponsorItem();
        TipSponsorItem paid = new TipSponsorItem();
        paid.Amount = 5;
        paid.Received = true;
        assertEquals(first, paid);
        assertEquals(1, new HashSet<>(Arrays.asList(first, paid)).size());
    }

    @Test
    public void participantsSplitTheBill() throws Exception {
        TipCalculatorActivity activity = signIn("Cy");
        EditorBinding bill = activity.binding.editorBinding;
        TipEventEditor editor = activity.tipEventEditor;
        bill.billTotalInput.setText("90");
        bill.billTotalInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Two clicks on top of the one participant the list starts with make 3.
        activity.binding.participantBinding.addButton.performClick();
        activity.binding.participantBinding.addButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3", activity.binding.participantBinding.countText.getText().toString());
        // The participant-list button sets the split to the participant count: 90 less the 9
        // sponsor share is 81, and 81 / 3 is 27 each.
        bill.participantListButton.performClick();
        assertEquals(3, editor.billPayment.SplitTo);
        assertEquals(27, editor.billPayment.EachHasToPay, 1e-9);
        // Clicking the total gives every participant that 27 as a fixed paid amount.
        activity.binding.participantBinding.totalText.performClick();
        for (TipParticipantItem who : editor.participantList) {
            assertEquals(27, who.PaidAmount, 1e-9);
            assertTrue(who.PaidFixed);
        }
    }

    @Test
    public void paidAmountsThatMeetTheBillShowItSettled() throws Exception {
        TipCalculatorActivity activity = signIn("Vi");
        EditorBinding bill = activity.binding.editorBinding;
        bill.billTotalInput.setText("99.9");
        bill.billTotalInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The sponsor row takes 10% of 99.9, i.e. 9.99, so 89.91 remains.
        assertEquals("89.91 $", bill.finalBillText.getText().toString());
        RecyclerView participants = activity.binding.participantBinding.listView;
        await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return participants.getChildCount() == 1;
        });
        ((EditText) participants.getChildAt(0).findViewById(R.id.paidAmount)).setText("89.91");
        // A paid amount equal to the bill is only typed; the message it brings up is read as the
        // first child of the last view in the window's decor view.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        TextView message = (TextView) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
        assertEquals("No need to pay more.", message.getText().toString());
    }

    @Test
    public void savedTipIsWrittenAndLoadsBack() throws Exception {
        TipCalculatorActivity activity = signIn("Di");
        TipEventEditor editor = activity.tipEventEditor;
        activity.binding.titleInput.setText("Lunch");
        activity.binding.titleInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        activity.binding.editorBinding.billTotalInput.setText("42");
        activity.binding.editorBinding.billTotalInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String id = editor.TipsId;
        ((android.view.View) activity.binding.controlsBinding.rightButton).performClick();
        // The right control button saves the tip, and the file at getTipFilePath is polled until
        // it has content.
        File file = new File(editor.getTipFilePath());
        await(() -> file.length() > 0);

        // createNewBill clears the editor, as the zero BillTotal shows; restoring TipsId and
        // calling loadLocal must bring back the title and total from the file.
        activity.createNewBill();
        assertEquals(0, editor.billPayment.BillTotal, 0);
        editor.TipsId = id;
        editor.loadLocal();
        assertEquals("Lunch", editor.EventTitle);
        assertEquals(42, editor.billPayment.BillTotal, 0);
    }

    @Test
    public void clonePromptCopiesTheTipAndDeletePromptRemovesIt() throws Exception {
        TipCalculatorActivity activity = signIn("Ola");
        TipEventEditor editor = activity.tipEventEditor;
        activity.binding.titleInput.setText("Tacos");
        activity.binding.titleInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String id = editor.TipsId;
        ((android.view.View) activity.binding.controlsBinding.leftButton).performClick();
        ShadowLooper.idleMainLooper();
        // The left button asks first; idling shows the dialog, and its red button confirms the
        // copy.
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_red).performClick();
        await(() -> new File(editor.getTipFilePath()).length() > 0);
        // The copy becomes the editor's tip, titled with a - Copied suffix, under a new id and
        // saved to its own file.
        assertEquals("Tacos - Copied", editor.EventTitle);
        assertFalse(id.equals(editor.TipsId));

        File copy = new File(editor.getTipFilePath());
        // The editor's callback is told once the deletion is done, not before.
        callbacks.ActionListener shown = editor.cloudCallback;
        // A one-element array lets the lambda, which can capture only effectively final locals,
        // record the result.
        boolean[] toldWhenGone = {false};
        // The wrapper notes whether the copy's file is already gone when the callback runs, then
        // passes on to the original so the editor's own handling still happens.
        editor.cloudCallback = () -> {
            toldWhenGone[0] = !copy.exists();
            shown.onComplete();
        };
        ((android.view.View) activity.binding.controlsBinding.centerButton).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_red).performClick();
        await(() -> toldWhenGone[0]);
    }

    @Test
    public void publishedTipReachesTheServer() throws Exception {
        TipCalculatorActivity activity = signIn("Ed");
        TipEventEditor editor = activity.tipEventEditor;
        activity.binding.titleInput.setText("Dinner");
        activity.binding.titleInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ((TextView) activity.binding.summaryBinding.centerButton).performClick();
        // The summary's center button asks before publishing, and the red button confirms.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_red).performClick();
        String form = "a=f&tipid=" + editor.TipsId;
        // Polls until a lookup of the tip id returns one row; a failed request counts as not yet.
        await(() -> {
            try {
                return post("tips.php", form).getJSONArray("rows").length() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        // The row's detail is itself a JSON string, parsed a second time to read the title.
        JSONObject detail = new JSONObject(post("tips.php", form).getJSONArray("rows").getJSONObject(0).getString("detail"));
        assertEquals("Dinner", detail.getString("EventTitle"));
        assertTrue(editor.IsInCloud);
    }

    @Test
    public void scannedTipCodeOpensTheTip() throws Exception {
        TipCalculatorActivity activity = signIn("Lu");
        TipEventEditor editor = activity.tipEventEditor;
        activity.binding.titleInput.setText("Tapas");
        activity.binding.titleInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String id = editor.TipsId;
        ((TextView) activity.binding.summaryBinding.centerButton).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_red).performClick();
        ((TextView) activity.binding.summaryBinding.rightButton).performClick();
        // After publishing, the summary's right button puts the tip's code in tipImage; once that
        // is a bitmap drawable, its bitmap is what the scanner is fed.
        await(() -> activity.binding.tipImage.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) activity.binding.tipImage.getDrawable()).getBitmap();
        // Clearing the editor makes the later reopening of Tapas observable.
        activity.createNewBill();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.binding.toolbarStartButton.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is built from the started intent, given the code bitmap through CameraFeed,
        // and its result intent is handed back to the activity as RESULT_OK.
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup().get();
        CameraFeed.put(code);
        ShadowLooper.idleMainLooper();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        // A found tip brings up a dialog titled event_found; its green button opens the tip with
        // the saved id and title.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.popup_header_title) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.popup_header_title)).getText().toString().equals(activity.getString(R.string.event_found)));
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_green).performClick();
        await(() -> id.equals(editor.TipsId) && "Tapas".equals(editor.EventTitle));

        // A server copy that holds no tip ends the next scan of the code as a failure.
        post("tips.php", "a=s&tipid=" + id + "&userid=" + AppStorage.getUserId() + "&php_input=%5B%5D");
        // The same scan steps run again; the scan is over once ScanCode.instance is null, and the
        // editor must still hold Tapas.
        activity.binding.toolbarStartButton.performClick();
        scan = shadowOf(activity).getNextStartedActivityForResult();
        scanner = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup().get();
        CameraFeed.put(code);
        ShadowLooper.idleMainLooper();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        await(() -> ScanCode.instance == null);
        assertEquals("Tapas", editor.EventTitle);
    }

    @Test
    public void freshInstallSignInStoresAnHttpAvatarLink() throws Exception {
        // No preferences are written first, so the activity starts with no stored account.
        TipCalculatorActivity activity = Robolectric.buildActivity(TipCalculatorActivity.class).setup().get();
        await(() -> activity.initialized && !activity.userInfo.Avatar.isEmpty());
        // The avatar must be an http link under base: users/ followed by the stored user id.
        assertEquals(base + "users/" + AppStorage.getUserId(), activity.userInfo.Avatar);
    }
}
