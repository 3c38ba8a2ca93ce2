/*
 * Shows and edits one party event, held in a single PartyEvent that every section reads and
 * writes. onCreate binds the layout and registers two result launchers. It then wires each control
 * to a listener object that gets this activity and a kind number. Last, it either fetches a
 * read-only event from the server or posts an EventResetTask that loads a local event or starts a
 * new one. populateViews pushes the event into the views and saveFormToEvent pulls the text fields
 * back, while calculateBill, the update methods and the section setups redraw single parts.
 */
package com.galvator.tipcalculator.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.event.components.EventBill;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.PanelViews;
import com.galvator.tipcalculator.ui.ScreenViews;
import com.galvator.libs.BundleUtils;
import com.google.common.collect.b2_2;

import app.connection.CallbackDispatcher;
import app.connection.ListResponseCallback;
import app.datetime.DateUtils;
import app.dialog.PopupDialog;
import app.event.listeners.EventActionClickListener;
import app.event.listeners.EventActionRunnable;
import app.event.listeners.EventEditorActionListener;
import app.event.listeners.EventMenuClickListener;
import app.event.listeners.EventNoteFocusListener;
import app.event.listeners.EventResetTask;
import app.event.listeners.EventResultListener;
import app.event.listeners.EventScreenRefresher;
import app.event.listeners.ScrollToViewClickListener;
import ads.loader.ResourceUtils;
import callbacks.EventLoadCallback;
import listeners.EventFoodsCallback;
import listeners.EventGuestsCallback;
import network.RequestPriority;
import numbers.NumberParser;
import runnable.ViewVisibilityRunnable;
import network.RequestClient;
import uris.UriFactory;

import java.util.ArrayList;

/**
 * The party event screen. Opened with createModifyBundle: an event of this device by its uid, a
 * new event without one, or (readOnly) someone else's event, which is fetched from the server.
 * Every control is handled by the event listeners in app.event.listeners, by the kind each is
 * created with.
 */
public class EventActivity extends androidx.fragment.app.FragmentActivity {
    public static final int DEFAULT_FLAG = 0;

    /** The open event; partyEvent and eventView are the same object under the names other code uses. */
    public final PartyEvent event = new PartyEvent();
    public final PartyEvent partyEvent = event;
    public final PartyEvent eventView = event;
    /**
     * Set in onCreate before any listener is wired. Every method here reaches its views through
     * it, so none may run before that.
     */
    public EventBinding binding;
    /**
     * Read from the launch bundle; handleActionClick clears it when the host chooses to edit.
     */
    public boolean readOnly;
    /**
     * editing, pendingSave and hasUnsavedChanges are written together by setEditable, which only
     * ever clears saved and sets it nowhere.
     */
    public boolean editing;
    public boolean pendingSave;
    public boolean hasUnsavedChanges;
    public boolean saved;
    /**
     * Recomputed by populateViews: true when this user hosts or created the event.
     * handleActionClick reads it.
     */
    public boolean isHost;
    /** Which field a picked user fills: 1 the host, 2 a guest, 3 the place's contact. */
    public int layoutState;
    public PopupDialog storagePrompt;
    /** Takes a photo for the event; EventResultListener 1 adds it. */
    public androidx.activity.result.ActivityResultLauncher editLauncher;
    /** Picks a user from the connections; EventResultListener 0 applies it. */
    public androidx.activity.result.ActivityResultLauncher chatLauncher;
    public final ScreenViews bottomSheet = new ScreenViews(9);
    public final PanelViews publicityPanel = new PanelViews(null, null, null, null, new ArrayList(), null, null, null, null, null, null, 15);

    /**
     * onCreate reads both keys back. Bundle.getString with a default also returns that default for
     * a null value, so a null uid becomes empty there and starts a new event.
     */
    public static Bundle createModifyBundle(String uid, boolean readOnly) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("readOnly", readOnly);
        return bundle;
    }

    /** Shows someone else's event, loaded from the server. */
    public static void openReadOnly(String uid) {
        FrameworkApplication.startActivityWithBundle(createModifyBundle(uid, true), EventActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen as the current activity so that helpers acting on it target this
        // screen. onResume repeats this.
        FrameworkApplication.setCurrentActivity(this);
        setContentView(R.layout.activity_event);
        binding = EventBinding.bind(findViewById(R.id.rootLayout));
        // Each launcher pairs an EventResultListener kind with a contract number: 1 with 1 for the
        // photo, 0 with 2 for a picked user. Both exist before any click can launch them.
        editLauncher = new androidx.activity.result.RegistryLauncher(this, new EventResultListener(this, 1), new androidx.activity.result.contract.ActivityResultContract(1));
        chatLauncher = new androidx.activity.result.RegistryLauncher(this, new EventResultListener(this, 0), new androidx.activity.result.contract.ActivityResultContract(2));
        Bundle extras = getIntent().getExtras();
        // A missing bundle reads as an empty uid with readOnly false, which takes the new-event
        // branch below.
        String uid = extras != null ? extras.getString("uid", "") : "";
        readOnly = extras != null && extras.getBoolean("readOnly", false);
        // Listeners and both list adapters are set up before any data arrives, so each load path
        // only has to fill the event and redraw.
        setUpListeners();
        setupFoodSection(false);
        setupWhoSection(false);
        binding.loadingBar.show();
        if (readOnly) {
            // The uid is stored before the fetch, so the event carries it while the server answer
            // is pending.
            event.Uid = uid;
            fetchEvent(new EventLoadCallback(this, false, true), uid);
        } else if (!uid.isEmpty()) {
            // Posted so the reset runs after onCreate returns. A known uid passes true, false,
            // whereas a new event passes false, true.
            AppUtils.getMainHandler().post(new EventResetTask(this, uid, true, false));
        } else {
            // A new event starts under a freshly generated id, never under the empty uid.
            AppUtils.getMainHandler().post(new EventResetTask(this, b2_2.newId(), false, true));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again because another screen may have made itself current while this one was
        // hidden.
        FrameworkApplication.setCurrentActivity(this);
    }

    /** Back asks about unsaved changes, as the close button does. */
    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; it runs the close button's kind 1, so
        // leaving follows the same path as closing.
        new EventActionClickListener(this, 1).onClick(binding.closeButton);
    }

    private void setUpListeners() {
        EventBinding b = binding;
        // Each kind number selects one action inside EventActionClickListener. The number, not the
        // view, decides what a click does, so changing a number here changes the action.
        b.backButton.setOnClickListener(new EventActionClickListener(this, 0));
        b.closeButton.setOnClickListener(new EventActionClickListener(this, 1));
        b.sections.editFoodButton.setOnClickListener(new EventActionClickListener(this, 2));
        b.foodSection.cameraButton.setOnClickListener(new EventActionClickListener(this, 3));
        b.foodSection.galleryButton.setOnClickListener(new EventActionClickListener(this, 4));
        b.billSection.notesField.setOnClickListener(new EventActionClickListener(this, 5));
        b.billSection.checkBillButton.setOnClickListener(new EventActionClickListener(this, 6));
        b.billSection.payButton.setOnClickListener(new EventActionClickListener(this, 7));
        b.billSection.cameraButton.setOnClickListener(new EventActionClickListener(this, 8));
        b.billSection.galleryButton.setOnClickListener(new EventActionClickListener(this, 9));
        b.billSection.billCheckBox.setOnClickListener(new EventActionClickListener(this, 10));
        b.billSection.tipCheckBox.setOnClickListener(new EventActionClickListener(this, 11));
        b.billSection.tipToggle.setOnClickListener(new EventActionClickListener(this, 12));
        b.billSection.splitCheckBox.setOnClickListener(new EventActionClickListener(this, 13));
        b.reviewSection.noteEdit.setOnClickListener(new EventActionClickListener(this, 14));
        b.reviewSection.cameraButton.setOnClickListener(new EventActionClickListener(this, 15));
        b.reviewSection.galleryButton.setOnClickListener(new EventActionClickListener(this, 16));
        // All stars share kind 17 and differ only in the view passed to the listener.
        for (TextView star : b.stars) {
            star.setOnClickListener(new EventActionClickListener(this, 17));
        }
        b.whenSection.dateFromView.setOnClickListener(new EventActionClickListener(this, 18));
        b.whenSection.dateToView.setOnClickListener(new EventActionClickListener(this, 19));
        b.whenSection.timeFromView.setOnClickListener(new EventActionClickListener(this, 20));
        b.whenSection.timeToView.setOnClickListener(new EventActionClickListener(this, 21));
        b.whenSection.allDayCheck.setOnClickListener(new EventActionClickListener(this, 22));
        b.whereSection.addressView.setOnClickListener(new EventActionClickListener(this, 23));
        b.whereSection.locationButton.setOnClickListener(new EventActionClickListener(this, 24));
        b.whereSection.mapButton.setOnClickListener(new EventActionClickListener(this, 25));
        b.whereContact.pickContactButton.setOnClickListener(new EventActionClickListener(this, 26));
        b.whereContact.contactButton.setOnClickListener(new EventActionClickListener(this, 27));
        b.whereSection.callButton.setOnClickListener(new EventActionClickListener(this, 28));
        b.whereSection.calledToggle.setOnClickListener(new EventActionClickListener(this, 29));

        // A second listener class with its own kinds, 0 to 21. The same number in different
        // classes does not mean the same action.
        b.whereSection.bookedToggle.setOnClickListener(new EventMenuClickListener(this, 0));
        b.sections.editWhoButton.setOnClickListener(new EventMenuClickListener(this, 1));
        // The add action reuses kind 1, so it does what the who section's edit button does.
        b.actionsSection.addAction.setOnClickListener(new EventMenuClickListener(this, 1));
        b.actionsSection.shareAction.setOnClickListener(new EventMenuClickListener(this, 2));
        b.actions.shareFacebookButton.setOnClickListener(new EventMenuClickListener(this, 3));
        b.actions.shareMessengerButton.setOnClickListener(new EventMenuClickListener(this, 4));
        b.topBar.actionButton.setOnClickListener(new EventMenuClickListener(this, 5));
        b.actions.cloneButton.setOnClickListener(new EventMenuClickListener(this, 6));
        b.actionsSection.deleteAction.setOnClickListener(new EventMenuClickListener(this, 7));
        b.visibilityBar.privateButton.setOnClickListener(new EventMenuClickListener(this, 8));
        b.visibilityBar.publicButton.setOnClickListener(new EventMenuClickListener(this, 9));
        b.header.favoriteIcon.setOnClickListener(new EventMenuClickListener(this, 10));
        b.hostSection.meRadio.setOnClickListener(new EventMenuClickListener(this, 11));
        b.hostSection.someoneRadio.setOnClickListener(new EventMenuClickListener(this, 12));
        b.hostSection.chatHostButton.setOnClickListener(new EventMenuClickListener(this, 13));
        b.hostSection.chatCreatorButton.setOnClickListener(new EventMenuClickListener(this, 14));
        b.visibilityBar.publicityButton.setOnClickListener(new EventMenuClickListener(this, 15));
        b.actions.editButton.setOnClickListener(new EventMenuClickListener(this, 16));
        b.actionsSection.editAction.setOnClickListener(new EventMenuClickListener(this, 17));
        b.hintView.setOnClickListener(new EventMenuClickListener(this, 18));
        b.reviewSection.publicPhotoButton.setOnClickListener(new EventMenuClickListener(this, 19));
        b.reviewSection.publicGalleryButton.setOnClickListener(new EventMenuClickListener(this, 20));
        b.visibilityBar.disconnectButton.setOnClickListener(new EventMenuClickListener(this, 21));
        // The where section's edit button reuses EventActionClickListener kind 23, the same action
        // as a tap on the address.
        b.sections.editWhereButton.setOnClickListener(new EventActionClickListener(this, 23));

        // Each text field gets its own editor-action kind, 0 to 14, so the keyboard action of
        // every field is handled separately.
        b.foodSection.titleEdit.setOnEditorActionListener(new EventEditorActionListener(this, 0));
        b.whySection.whyEdit.setOnEditorActionListener(new EventEditorActionListener(this, 1));
        b.foodSection.currencyEdit.setOnEditorActionListener(new EventEditorActionListener(this, 2));
        b.billSection.notesField.setOnEditorActionListener(new EventEditorActionListener(this, 3));
        b.billSection.totalField.setOnEditorActionListener(new EventEditorActionListener(this, 4));
        b.billSection.tipPercentField.setOnEditorActionListener(new EventEditorActionListener(this, 5));
        b.billSection.tipAmountField.setOnEditorActionListener(new EventEditorActionListener(this, 6));
        b.billSection.splitLabel.setOnEditorActionListener(new EventEditorActionListener(this, 7));
        b.billSection.roundedEachLabel.setOnEditorActionListener(new EventEditorActionListener(this, 8));
        b.whenSection.reminderEdit.setOnEditorActionListener(new EventEditorActionListener(this, 9));
        b.whereSection.shopNameEdit.setOnEditorActionListener(new EventEditorActionListener(this, 10));
        b.whereSection.noteEdit.setOnEditorActionListener(new EventEditorActionListener(this, 11));
        b.whoSection.titleEdit.setOnEditorActionListener(new EventEditorActionListener(this, 12));
        b.nameSection.nameEdit.setOnEditorActionListener(new EventEditorActionListener(this, 13));
        b.hostSection.hostNameEdit.setOnEditorActionListener(new EventEditorActionListener(this, 14));

        // The three note fields also react to focus changes, with kinds 0 to 2.
        b.billSection.notesField.setOnFocusChangeListener(new EventNoteFocusListener(this, 0));
        b.reviewSection.noteEdit.setOnFocusChangeListener(new EventNoteFocusListener(this, 1));
        b.whereSection.noteEdit.setOnFocusChangeListener(new EventNoteFocusListener(this, 2));

        // The order here must match the jump buttons: jump i scrolls to targets[i], so jump 0 goes
        // to the when section and jump 5 to the review section.
        View[] targets = {b.sections.when, b.sections.where, b.sections.who, b.sections.food, b.sections.bill, b.sections.review};
        for (int i = 0; i < b.jumps.length; i++) {
            b.jumps[i].setOnClickListener(new ScrollToViewClickListener(this, targets, i));
        }
        b.swipeRefresh.setOnRefreshListener(new EventResultListener(this, 0));
    }

    /** Marks the event changed, or (false) saved or left unchanged. */
    public final void setEditable(boolean changed) {
        // Passing true sets every flag and the event's dirty mark and clears saved. Passing false
        // clears the flags and the mark but leaves saved as it was.
        editing = changed;
        pendingSave = changed;
        hasUnsavedChanges = changed;
        event.setDirty(changed);
        if (changed) {
            saved = false;
        }
    }

    /** Shows the event in every section. */
    public final void populateViews() {
        EventBinding b = binding;
        PartyEvent e = event;
        // Refreshed on every populate, so an event hosted by someone else but created by this user
        // still counts as hosted here.
        isHost = e.isHostedByMe() || e.isCreatedByMe();
        b.nameSection.nameEdit.setText(e.Name);
        b.whySection.whyEdit.setText(e.Why);
        b.hostSection.meRadio.setChecked(e.isHostedByMe());
        b.hostSection.someoneRadio.setChecked(!e.isHostedByMe());
        b.hostSection.hostNameEdit.setText(e.Host);
        loadHostIdAvatar();
        b.whenSection.dateFromView.setText(DateUtils.formatRelativeDate(e.When.Date));
        b.whenSection.timeFromView.setText(e.When.getValidTime());
        b.whenSection.dateToView.setText(DateUtils.formatRelativeDate(e.When.DateTo));
        b.whenSection.timeToView.setText(e.When.getValidTimeTo());
        b.whenSection.allDayCheck.setChecked(e.When.isReminderEnabled());
        b.whenSection.reminderEdit.setText(String.valueOf(e.When.Reminder));
        b.whereSection.shopNameEdit.setText(e.Where.ShopName);
        b.whereSection.addressView.setText(e.Where.Location.toString());
        b.whereSection.noteEdit.setText(e.Where.Note);
        AppUtils.showToggleState(b.whereSection.calledToggle, e.Where.Called);
        AppUtils.showToggleState(b.whereSection.bookedToggle, e.Where.Booked);
        b.whereContact.contactNameEdit.setText(e.Where.Contact.Name);
        b.whereContact.contactPhoneEdit.setText(e.Where.PhoneNo);
        b.whereContact.contactButton.setEnabled(e.Where.Contact.isValid());
        b.whoSection.titleEdit.setText(e.TextWho);
        b.foodSection.titleEdit.setText(e.TextMenu);
        b.foodSection.currencyEdit.setText(e.Currency);
        // The adapters and the guest count are redrawn after the text fields, from the same event.
        e.notifyAdapters();
        updateWhoLabel();
        EventBill bill = e.BillPayment;
        b.billSection.totalField.setText(NumberParser.formatAmount(bill.Total));
        b.billSection.tipPercentField.setText(NumberParser.format(bill.TipsPercent));
        b.billSection.tipAmountField.setText(NumberParser.format(bill.TipsAmount));
        b.billSection.notesField.setText(bill.Notes);
        // A billing date of 0 or less counts as unset and shows as empty text.
        b.billSection.paymentDate.setText(bill.BillingDate > 0 ? DateUtils.formatRelativeDate(bill.BillingDate) : "");
        // Runs after the bill fields are filled, so the derived totals come from the Total,
        // TipsPercent and TipsAmount just shown.
        calculateBill();
        b.reviewSection.noteEdit.setText(e.Satisfaction.Note);
        updateSatisfactionMarks();
        // Linked events show the badge and the disconnect button; the code panel shows for events
        // that are public or linked.
        b.visibilityBar.linkedBadge.setVisibility(e.Linked ? View.VISIBLE : View.GONE);
        b.visibilityBar.disconnectButton.setVisibility(e.Linked ? View.VISIBLE : View.GONE);
        b.visibilityBar.privateButton.setSelected(!e.Public);
        b.visibilityBar.publicButton.setSelected(e.Public);
        b.header.favoriteIcon.setSelected(e.Favorite);
        updateFavoriteIcon(e.Favorite);
        b.codePanel.setVisibility(e.Public || e.Linked ? View.VISIBLE : View.GONE);
        // Posted so that EventActionRunnable kind 4 runs after this pass of view updates.
        AppUtils.getMainHandler().post(new EventActionRunnable(this, 4));
    }

    /** Works the bill out and shows its totals. */
    public final void calculateBill() {
        EventBill bill = event.BillPayment;
        // recalculate runs first, so tips, split count, each share, rounded share and grand total
        // all come from the current bill inputs.
        bill.recalculate();
        binding.billSection.tipsText.setText(NumberParser.format(bill.Tips));
        binding.billSection.splitLabel.setText(String.valueOf(bill.SplitTo));
        binding.billSection.eachLabel.setText(String.format("%s %s", NumberParser.formatAmount(bill.getEach()), AppStorage.getCurrencyUnit()));
        binding.billSection.roundedEachLabel.setText(NumberParser.formatAmount(bill.RoundedEach));
        binding.billSection.totalLabel.setText(String.format("%s %s", NumberParser.formatAmount(bill.getGrandTotal()), AppStorage.getCurrencyUnit()));
    }

    /** Highlights the stars up to the event's mark. */
    public final void updateSatisfactionMarks() {
        for (int i = 0; i < binding.stars.length; i++) {
            // Star i is lit when i is below Marks: with Marks 3, stars 0 to 2 are lit and the rest
            // dimmed, and Marks 0 lights none.
            boolean on = i < event.Satisfaction.Marks;
            binding.stars[i].setSelected(on);
            binding.stars[i].setTextColor(ResourceUtils.getColor(on ? R.color.primary : R.color.default_dark));
        }
    }

    /** Shows how many guests accepted, of all guests. */
    public final void updateWhoLabel() {
        // For example, 2 accepted guests out of 5 reads 2/5.
        binding.whoSection.whoLabel.setText(String.format("%d/%d", event.Who.countAccepted(), event.Who.getItemCount()));
    }

    public final void updateFavoriteIcon(boolean favorite) {
        AppUtils.showFavoriteState(binding.header.favoriteIcon, favorite);
    }

    public final void loadHostIdAvatar() {
        // Loads the profile image for HostId, shows the blank picture while it loads and applies
        // the shared avatar options, so it must run again whenever the host changes.
        com.bumptech.glide.Glide.getRetriever(this).get(this).load(UriFactory.getProfileImage(event.HostId))
                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                .apply(RequestClient.avatarOptions())
                .into(binding.hostSection.hostAvatar);
    }

    /** Lets the user pick one of the connections; layoutState says what the pick is for. */
    public final void openChatConnection() {
        // Sends this user's id and id number with forChat false. The picked user comes back
        // through EventResultListener kind 0, and layoutState decides which field it fills.
        chatLauncher.launch(new Intent(this, ConnectionActivity.class).putExtra("userid", AppStorage.getUserId()).putExtra("idno", AppStorage.getIdNo()).putExtra("forChat", false));
    }

    /** The edit action: the host may edit an event that was opened to be read. */
    public final void handleActionClick() {
        // Only readOnly true with isHost false returns at once. Any other pair switches to
        // editing, including an event that is already editable.
        if (readOnly && !isHost) {
            return;
        }
        readOnly = false;
        // The refresh is posted, so it runs on the main thread after this click finishes.
        AppUtils.getMainHandler().post(new EventScreenRefresher(this, true, 2));
    }

    /** Copies the text fields into the event; a nameless event is not valid. */
    public final boolean saveFormToEvent() {
        EventBinding b = binding;
        PartyEvent e = event;
        // Only the name is trimmed, so a name of spaces becomes empty and makes the form invalid;
        // the other fields keep their spaces.
        e.Name = b.nameSection.nameEdit.getText().toString().trim();
        e.Why = b.whySection.whyEdit.getText().toString();
        e.Host = b.hostSection.hostNameEdit.getText().toString();
        e.Where.ShopName = b.whereSection.shopNameEdit.getText().toString();
        e.Where.Note = b.whereSection.noteEdit.getText().toString();
        e.BillPayment.Notes = b.billSection.notesField.getText().toString();
        e.Satisfaction.Note = b.reviewSection.noteEdit.getText().toString();
        // The start and end millis are copied from When, so the event's flat date fields agree
        // with it at save time.
        e.DateLong = e.When.getStartMillis();
        e.DateLongTo = e.When.getEndMillis();
        return !e.Name.isEmpty();
    }

    public final String buildEventSummary() {
        return event.getSummary();
    }

    public final String buildShareUrl() {
        return event.getHtmlPath();
    }

    public final androidx.fragment.app.FragmentManager getScreenManager() {
        return getSupportFragmentManager();
    }

    /** Loads the event from the server into the open event; the callback then shows it. */
    public final void fetchEvent(EventLoadCallback callback, String uid) {
        Bundle params = BundleUtils.bundleOf("tag", "sync_fetchEvent", "a", "f");
        params.putString("uid", uid);
        params.putString("userid", AppStorage.getUserId());
        // The id number is sent as text, next to the event uid and user id that name the event and
        // the asker.
        params.putString("idno", String.valueOf(AppStorage.getIdNo()));
        // The answer goes to a ListResponseCallback of kind 1, which carries the given callback,
        // and the request runs at immediate priority.
        RequestClient.submit(AppUtils.eventUrl, params, RequestPriority.IMMEDIATE, new ListResponseCallback(this, 1, callback));
    }

    /** Binds the food list (once) and redraws it; scroll brings the section into view. */
    public final void setupFoodSection(boolean scroll) {
        event.Foods.setUpAdapter(binding.foodList, new EventFoodsCallback(this));
        // Redrawing after the binding makes a list that was already bound show the event's current
        // foods.
        event.notifyAdapters();
        if (scroll) {
            binding.scrollView.smoothScrollTo(0, binding.sections.food.getTop());
        }
    }

    /** Binds the guest list (once) and redraws it; scroll brings the section into view. */
    public final void setupWhoSection(boolean scroll) {
        // The guest list receives the event before its adapter is bound, so it already holds the
        // event when binding happens.
        event.Who.setEventInfo(event);
        event.Who.setUpAdapter(binding.whoList, new CallbackDispatcher(7, this), new EventGuestsCallback(this));
        event.Who.notifyAdapter();
        if (scroll) {
            binding.scrollView.smoothScrollTo(0, binding.sections.who.getTop());
        }
    }

    public final void hideLoadingBar() {
        binding.loadingBar.hide();
    }

    /** Hides the loading bar shortly and ends a pull-to-refresh, on the main thread: saving calls it from a worker. */
    public final void hideLoadingDelayed() {
        // Both steps go through the main handler: the bar is hidden 300 ms later, and the refresh
        // spinner stops at once.
        AppUtils.getMainHandler().postDelayed(new ViewVisibilityRunnable(binding.loadingBar, 8), 300);
        AppUtils.getMainHandler().post(() -> binding.swipeRefresh.setRefreshing(false));
    }
}
