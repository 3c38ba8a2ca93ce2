/*
 * Robolectric tests of the event screen against a stub server, each test run through the screen's
 * own views, buttons and dialogs. Before each test a fresh random user is written into the
 * preferences as a sign-in would store it, and storage permission is granted. The helpers share
 * one pattern: do something, then give the main looper and the background threads time. open
 * builds a screen, idle pumps the looper, type commits a field, press clicks a button in the
 * newest dialog and pick answers a pending user pick. serverRows asks the server synchronously how
 * many rows a query returns.
 */
package com.galvator.tipcalculator.ui.event;

import static testing.Wait.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.event.items.FoodActionCallback;
import app.event.items.FoodAdapter;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import com.galvator.tipcalculator.ui.home.HomeEventObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import app.event.items.FoodItemHolder;
import app.event.items.WhoItemHolder;
import java.util.Calendar;
import org.robolectric.shadows.ShadowActivity;

import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import network.RequestPriority;
import org.json.JSONArray;
import network.RequestClient;

import com.galvator.tipcalculator.R;

import android.app.Dialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The event screen as the app opens it: new events edited, saved, published, reopened, cloned and
 * deleted, through the screen's own controls.
 */
@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; every screen and serverRows reads this base URL.
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    @Before
    public void signIn() {
        // As the profile stores them on sign-in.
        AppStorage.preferences().edit().putString("bj", UUID.randomUUID().toString()).putInt("bjn", 7).putString("bnm", "Ann").commit();
        // The event screen writes its event files to storage; granting the permission lets saves
        // reach disk in the test.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static EventActivity open(Bundle extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventActivity.class).putExtras(extras);
        // setup() runs the activity through create, start and resume before idle() lets posted
        // work finish.
        EventActivity activity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() throws InterruptedException {
        // Five rounds of idling the main looper, 20 ms apart, about 100 ms in all. The pauses let
        // background threads post their results, which the next round then runs.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static void type(EditText field, String text) {
        field.setText(text);
        // The DONE editor action is what the screen reacts to for these fields; setText alone is
        // used only where the test needs no recalculation.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void newEventIsEditedSavedAndReopened() throws Exception {
        // An empty uid opens a new event, which gets a fresh uid of 36 characters, the length of a
        // standard UUID string.
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        String uid = screen.event.Uid;
        assertEquals(36, uid.length());
        screen.binding.nameSection.nameEdit.setText("Picnic");
        // 10 % of 95 is 9.5, and rounding it up gives the 10 checked below.
        type(screen.binding.billSection.totalField, "95");
        // 10 % of the new total, rounded up
        assertEquals("10", screen.binding.billSection.tipsText.getText().toString());
        type(screen.binding.billSection.splitLabel, "4");
        // 95 + 10 % tips rounded up = 105, split 4 ways = 26.25, rounded up to 27
        assertEquals("27", screen.binding.billSection.roundedEachText.getText().toString());
        // The top bar's action button saves; the test waits until the event file exists with some
        // content.
        screen.binding.topBar.actionButton.performClick();
        await(() -> new File(AppFiles.eventFile(uid)).length() > 0);

        // Reopened by its uid, the event is read back from that file with its name, total and
        // split.
        EventActivity again = open(EventActivity.createModifyBundle(uid, false));
        assertEquals("Picnic", again.binding.nameSection.nameEdit.getText().toString());
        assertEquals(95, again.event.BillPayment.Total, 0);
        assertEquals(4, again.event.BillPayment.SplitTo);
    }

    @Test
    public void savingANewEventLeavesEditMode() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        screen.binding.nameSection.nameEdit.setText("Lunch");
        // Shown a while and laid out: view work off the main thread now throws.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.binding.topBar.actionButton.performClick();
        // Both flags must change: the event is saved, and the screen has left edit mode.
        await(() -> screen.saved && !screen.editing);
    }

    /** How many events of this uid the server holds, asked as the event screen asks. */
    static int serverRows(String uid) {
        // The same fetch the event screen sends: tag "sync_fetchEvent", action "f", and the uid.
        return serverRows(AppUtils.eventUrl, BundleUtils.bundleOf("tag", "sync_fetchEvent", "a", "f", "uid", uid));
    }

    static int serverRows(String url, Bundle query) {
        // -1 means no answer yet; it sits in an array so the listener can write it.
        int[] rows = {-1};
        RequestClient.submit(url, query, RequestPriority.IMMEDIATE, new net.PageRequestListener() {
            @Override
            public void onSuccess(int totalPages, int totalRows, JSONArray found) {
                rows[0] = found.length();
            }
        });
        // Waits up to 30 s, idling the main looper so the listener can run. On timeout it returns
        // -1, which never equals the 0 or 1 the callers await, so their await keeps polling.
        long end = System.currentTimeMillis() + 30000;
        while (rows[0] < 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return rows[0];
    }

    static void press(int buttonId) throws InterruptedException {
        // Takes the newest dialog Robolectric has seen, so it must be called right after the
        // action that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        idle();
    }

    @Test
    public void publicEventIsPublishedOpensReadOnlyAndDeletes() throws Exception {
        // The event is made public before saving, so saving also publishes it and the server gets
        // exactly one row for its uid.
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        String uid = screen.event.Uid;
        screen.binding.nameSection.nameEdit.setText("Open house");
        screen.binding.visibilityBar.publicButton.performClick();
        screen.binding.topBar.actionButton.performClick();
        await(() -> screen.saved);
        await(() -> serverRows(uid) == 1);

        // The second argument true opens the same uid read-only; the name arrives from the server
        // after the screen opens, so the test awaits it.
        EventActivity reader = open(EventActivity.createModifyBundle(uid, true));
        await(() -> "Open house".equals(reader.event.Name));
        assertEquals("Open house", reader.binding.nameSection.nameEdit.getText().toString());
        assertTrue(reader.readOnly);
        // Saved while read-only, the event's actions stay locked.
        reader.binding.topBar.actionButton.performClick();
        await(() -> reader.saved);
        idle();
        assertFalse(reader.binding.actionsSection.editAction.isEnabled());
        assertFalse(reader.binding.actionsSection.deleteAction.isEnabled());

        // Delete, confirmed on the prompt's delete (red) button.
        screen.binding.actionsSection.deleteAction.performClick();
        press(R.id.popup_buttons_red);
        await(screen::isFinishing);
        // Deleting moves the brief file from brief/ to archive/brief/ under the user folder and
        // removes the event from the server.
        String brief = AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "brief"), uid + ".myt");
        assertFalse(new File(brief).exists());
        assertTrue(new File(AppStorage.joinPath(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "archive"), "brief"), uid + ".myt")).exists());
        await(() -> serverRows(uid) == 0);
    }

    @Test
    public void cloneSavesACopyUnderANewUidAndOpensIt() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        String uid = screen.event.Uid;
        screen.binding.nameSection.nameEdit.setText("Brunch");
        screen.binding.actions.cloneButton.performClick();
        await(screen::isFinishing);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String copy = next.getStringExtra("uid");
        assertFalse(uid.equals(copy));
        EventActivity cloned = open(next.getExtras());
        assertEquals("Brunch", cloned.event.Name);
        assertEquals(copy, cloned.event.Uid);
    }

    @Test
    public void cloneGivesACopyAndLeavesTheOriginal() throws Exception {
        // Clone rules at the object level. The brief's clone gets a new uid, while the brief keeps
        // the uid and the one photo. The full event's clone also gets a new uid and the same name,
        // but no photos, and its event file is written at once.
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        PartyEvent event = screen.event;
        String uid = event.Uid;
        event.Name = "Tea";
        event.Photos.add(new GalleryItem("cup.png"));
        HomeEventObject brief = event.toHomeEventObject();
        EventCoreInfo briefCopy = (EventCoreInfo) brief.clone();
        assertEquals(uid, brief.Uid);
        assertEquals(1, brief.Photos.size());
        assertFalse(uid.equals(briefCopy.Uid));

        PartyEvent copy = (PartyEvent) event.clone();
        assertEquals(uid, event.Uid);
        assertEquals(1, event.Photos.size());
        assertFalse(uid.equals(copy.Uid));
        assertEquals("Tea", copy.Name);
        assertTrue(copy.Photos.isEmpty());
        assertTrue(new File(AppFiles.eventFile(copy.Uid)).exists());
    }

    @Test
    public void foodItemsAddUpToTheBill() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        // Opening the food editor gives a first row at position 0, filled in below.
        screen.binding.sections.editFoodButton.performClick();
        idle();
        FoodItemHolder row = (FoodItemHolder) screen.binding.foodList.findViewHolderForAdapterPosition(0);
        type(row.nameField, "Cake");
        type(row.amountField, "2");
        // 2 at 3.5 each makes a food total of 7.
        type(row.priceField, "3.5");
        assertEquals("Cake", row.item.Name);
        // Use the food total as the bill
        screen.binding.billSection.billCheckBox.performClick();
        assertEquals(7, screen.event.BillPayment.Total, 0);
        assertEquals(8, screen.event.BillPayment.RoundedEach, 0);

        // A confirmed delete reaches the food list's listener once.
        FoodAdapter foods = (FoodAdapter) screen.binding.foodList.getAdapter();
        int[] deleted = {0};
        // The adapter's listener is swapped for one that counts confirmed deletes.
        foods.callbacks = new FoodActionCallback() {
            @Override public void onDeleteConfirmed(int position) { deleted[0]++; }
            @Override public void onItemChanged(int position) {}
            @Override public void onDeleteCancelled(int position) {}
        };
        // Setting the flag and notifying the change rebinds row 0 so its delete button is shown.
        row.item.ShowDeleteConfirmation = true;
        foods.notifyItemChanged(0);
        idle();
        screen.binding.foodList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        assertEquals(1, deleted[0]);
        // Exactly one confirmed delete is counted, and the item is gone from the adapter's list.
        assertTrue(foods.items.isEmpty());
    }

    @Test
    public void theTipsAmountCountsWhenChosen() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        EventBinding.BillSection bill = screen.binding.billSection;
        // Total 120 with 15 % gives tips of 18 by percent, next to a fixed amount of 12.
        type(bill.totalField, "120");
        type(bill.tipPercentField, "15");
        bill.tipAmountField.setText("12");
        // Checking the box counts the fixed 12, so the grand total is 120 + 12 = 132.
        bill.tipCheckBox.performClick();
        assertEquals("12", bill.tipsText.getText().toString());
        assertEquals(132, screen.event.BillPayment.getGrandTotal(), 0);
        // The toggle switches to the percent, 120 + 18 = 138.
        bill.tipToggle.performClick();
        assertEquals(138, screen.event.BillPayment.getGrandTotal(), 0);
        // Turning the percent off counts the amount again.
        bill.tipToggle.performClick();
        assertEquals(132, screen.event.BillPayment.getGrandTotal(), 0);
    }

    @Test
    public void aPhotoPickedInTheFoodGalleryShowsThere() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        // The gallery dialog's add button starts a picker for a result; the test answers it with a
        // content Uri.
        screen.binding.foodSection.galleryButton.performClick();
        Dialog gallery = ShadowDialog.getLatestDialog();
        gallery.findViewById(R.id.add).performClick();
        Uri picked = Uri.parse("content://documents/dish.png");
        // The picked Uri is given a one-byte stream so the screen can read it; without it, opening
        // the Uri would fail.
        Shadows.shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(new byte[1]));
        ShadowActivity shadow = Shadows.shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        RecyclerView grid = gallery.findViewById(R.id.gallery);
        // The picked photo shows as the one item in the dialog's grid.
        await(() -> grid.getAdapter().getItemCount() == 1);
    }

    static void pick(EventActivity screen, String userJson) throws InterruptedException {
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // Answers the screen's pending pick request as the connections picker would, with the user
        // as JSON under "chatUser".
        Intent request = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("chatUser", userJson));
        idle();
    }

    @Test
    public void pickedUsersBecomeGuestAndHost() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        // The who editor starts the user pick; the picked user is added as the guest in row 0.
        screen.binding.sections.editWhoButton.performClick();
        pick(screen, "{\"Name\":\"Bob\",\"UserId\":\"u-bob\",\"UserIdNo\":12}");
        WhoItemHolder guest = (WhoItemHolder) screen.binding.whoList.findViewHolderForAdapterPosition(0);
        assertEquals("Bob", guest.item.Name);
        assertEquals("Bob", guest.nameField.getText().toString());
        guest.answerButton.performClick();
        assertTrue(guest.item.Accepted);
        // The label counts accepted guests over all guests: after one answer, 1 accepted of 1.
        assertEquals("1/1", screen.binding.whoSection.whoLabel.getText().toString());

        // Choosing "someone" sets a "Someone" host first; the next pick then fills in the host's
        // name and number.
        screen.binding.hostSection.someoneRadio.performClick();
        assertEquals("Someone", screen.event.Host);
        pick(screen, "{\"Name\":\"Cy\",\"UserId\":\"u-cy\",\"UserIdNo\":13}");
        assertEquals("Cy", screen.event.Host);
        assertEquals(13, screen.event.HIdNo);

        // Shared with the group and saved, the guest finds it in the live feed.
        screen.binding.nameSection.nameEdit.setText("Supper");
        View panel = openPublicityPanel(screen);
        RecyclerView options = panel.findViewById(R.id.options);
        // The third option is the group option, and done applies it before the save.
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        panel.findViewById(R.id.done).performClick();
        screen.binding.topBar.actionButton.performClick();
        await(() -> screen.saved);
        String uid = screen.event.Uid;
        // Asks the live feed as Bob, user number 12, filtered by this uid; the saved event must
        // show up there once.
        await(() -> serverRows(AppUtils.liveUrl, BundleUtils.bundleOf("tag", "sync_fetchLive", "a", "fall", "idno", "12", "q", uid)) == 1);
    }

    @Test
    public void dateAndTimeKeepTheEndAfterTheStart() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        screen.binding.whenSection.dateFromView.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 15 January 2030, confirmed with the positive button, becomes the start date stored as
        // epoch millis in When.Date.
        date.updateDate(2030, Calendar.JANUARY, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(screen.event.When.Date);
        assertEquals(2030, start.get(Calendar.YEAR));
        assertEquals(15, start.get(Calendar.DAY_OF_MONTH));
        // After a date or time change the end must never come before the start.
        assertTrue(screen.event.When.getEndMillis() >= screen.event.When.getStartMillis());

        screen.binding.whenSection.timeFromView.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(20, 15);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The time is stored and shown as HH:mm.
        assertEquals("20:15", screen.event.When.Time);
        assertEquals("20:15", screen.binding.whenSection.timeFromView.getText().toString());
        assertTrue(screen.event.When.getEndMillis() >= screen.event.When.getStartMillis());
    }

    @Test
    public void placeIsNamedBookedAndCalled() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        // Typing the name with DONE stores it; the booked toggle sets Booked.
        type(screen.binding.whereSection.shopNameEdit, "Luigi's");
        screen.binding.whereSection.bookedToggle.performClick();
        assertEquals("Luigi's", screen.event.Where.ShopName);
        assertTrue(screen.event.Where.Booked);
        screen.binding.whereSection.callButton.performClick();
        // The call button starts a dial intent whose data is "tel:" plus the place's phone number.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + screen.event.Where.PhoneNo, dial.getDataString());
    }

    /** Opens the publicity panel and lays its options out, so their rows can be clicked. */
    static View openPublicityPanel(EventActivity screen) throws InterruptedException {
        screen.binding.visibilityBar.publicityButton.performClick();
        idle();
        // The panel is added as the root layout's last child.
        View panel = screen.binding.rootLayout.getChildAt(screen.binding.rootLayout.getChildCount() - 1);
        RecyclerView options = panel.findViewById(R.id.options);
        // Without a layout pass the list binds no row holders; measure(0, 0) passes unspecified
        // specs, and the layout gives it a 1000 × 2000 area.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        return panel;
    }

    @Test
    public void visibilityIsChosenInThePublicityPanel() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        View panel = openPublicityPanel(screen);
        RecyclerView options = panel.findViewById(R.id.options);
        // Three options; choosing the second and pressing done marks the event public and changed.
        assertEquals(3, options.getAdapter().getItemCount());
        // Public is the second option
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        panel.findViewById(R.id.done).performClick();
        assertTrue(screen.event.Public);
        assertTrue(screen.event.isDirty());
    }

    @Test
    public void someoneElsesEventIsLinkedWhenMadeFavourite() throws Exception {
        EventActivity screen = open(EventActivity.createModifyBundle("", false));
        // Creator and host are set to another user, so the event counts as someone else's. Making
        // it a favourite then writes a brief file whose Linked flag is true.
        screen.event.CreatorId = "someone-else";
        screen.event.HostId = "someone-else";
        screen.binding.header.favoriteIcon.performClick();
        assertTrue(screen.event.Favorite);
        File brief = new File(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "brief"), screen.event.Uid + ".myt"));
        assertTrue(brief.exists());
        assertTrue(com.galvator.tipcalculator.ui.home.HomeEventObject.class.cast(
                RequestClient.getJsonConverter().fromJson(com.galvator.tipcalculator.ui.home.HomeEventObject.class,
                        new String(java.nio.file.Files.readAllBytes(brief.toPath())))).Linked);
    }
}
