/*
 * Edits one tip event through a MainBinding: createNewEvent resets the fields and goes through
 * initView, which runs setupViews once to load data and wire every section, then
 * updateTitleAndCreator to push the fields into the views. Bill, sponsor and participant state is
 * shared by reference: billBinder.payment is billPayment, and both list holders and adapters hold
 * sponsorList and participantList, so listeners that edit them only need updateBill or a refresh
 * call afterwards. binding and user must be set before any of this runs. saveEvent sends local
 * events to a background task and cloud events to saveToCloud.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActionListener;
import com.facebook.appevents.c_2;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.ScreenViews;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.object.TipBillPayment;
import com.galvator.tipcalculator.velridor.object.TipCreatorInfo;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipParticipantItem;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;
import com.galvator.tipcalculator.ui.user.UserInfo;

import app.tip.list.TipItemAdapter;
import container.ItemListContainer;
import sections.CreatorSection;
import containers.SponsorListHolder;
import billing.BillBinder;
import ui.binding.EditorBinding;
import ui.binding.MainBinding;
import widgets.CheckedChangeListener;
import logging.LogHelper;
import presenters.ScreenListener;
import listeners.ParticipantListener;
import styling.ViewStyler;
import utils.CommonUtils;
import formatting.NumberParser;
import ui.LoadingDialog;

import java.util.ArrayList;

/**
 * Editor presenter for one tip event. It extends TipInfoCore, so the event fields it edits
 * (CreatorId, TipsId, billPayment, the sponsor and participant lists) are its own fields.
 */
public final class TipEventEditor extends TipInfoCore
{
    /**
     * setupViews and updateTitleAndCreator read this field, not initView's argument, so it must be
     * set before initView.
     */
    public MainBinding binding;
    /**
     * These binders and adapters are created once with the presenter. setupViews rebinds them on
     * each call instead of replacing them.
     */
    public final CreatorSection creatorBinder = new CreatorSection(24);
    /**
     * setupViews points its payment at billPayment, so bill listeners and updateBill change the
     * event's own bill.
     */
    public final BillBinder billBinder = new BillBinder(8);
    public final SponsorListHolder sponsorsAdapter = new SponsorListHolder(14);
    /**
     * A second name for the same holder; both see the same adapter and items.
     */
    public final SponsorListHolder sponsorContainer = sponsorsAdapter;
    public final ItemListContainer participantsAdapter = new ItemListContainer();
    /**
     * Same object as participantsAdapter.
     */
    public final ItemListContainer participantContainer = participantsAdapter;
    public LoadingDialog localCallback;
    public ActionListener cloudCallback;
    /**
     * Guards setupViews so its wiring runs only once, until initView clears the flag.
     */
    public boolean initialized = false;
    /**
     * Read by updateCreator whenever the creator is the current user.
     */
    public UserInfo user;

    /**
     * An empty CreatorId falls back to AppStorage.getUserId(). When the id equals AppStorage.getUserId(), the name comes from
     * user, so user must be set before this runs. Otherwise a blank stored name is shown as the
     * localized "someone" string.
     */
    public final void updateCreator()
    {
        // Example: CreatorId "" becomes the stored user id, which then equals
        // AppStorage.getUserId(), so the name is taken from user.Name.
        if (CreatorId.isEmpty()) CreatorId = AppStorage.getUserId();
        // The check is isEmpty, so a stored name of only spaces is kept as it is.
        CreatorName = CreatorId.equals(AppStorage.getUserId())
                ? user.Name
                : CreatorName.isEmpty() ? AppUtils.getString(R.string.someone) : CreatorName;
    }

    /**
     * Resets every event field to its starting value: "$" currency, zero amounts, no percent, no
     * participant list. TipsId is left empty here; createNewEvent assigns a fresh one.
     */
    public final void resetForm()
    {
        // The current user becomes the creator, while CreatorName is left unchanged until
        // updateCreator runs.
        CreatorId = AppStorage.getUserId();
        TipsId = "";
        EventTitle = "";
        // CurrencyUnit and billPayment.Unit both start at "$".
        CurrencyUnit = "$";
        AutomaticallyRoundUp = false;
        IsInCloud = false;
        Shares = "";
        billPayment.BillTotal = 0d;
        billPayment.SponsorsTotal = 0d;
        billPayment.UsePercent = false;
        billPayment.TipsPercent = 0;
        billPayment.TipsAmount = 0d;
        billPayment.TipsFinal = 0d;
        billPayment.Unit = "$";
        billPayment.FinalBillTotal = 0d;
        billPayment.UseParticipantList = false;
        billPayment.EachHasToPay = 0d;
        // SplitTo starts at 1, not 0. This matches the floor updateBill applies when splitting by
        // participant count.
        billPayment.SplitTo = 1;
        billPayment.TipDate = "";
        // The lists are cleared in place, not replaced, so the adapters keep pointing at the same
        // live list objects.
        participantList.clear();
        sponsorList.clear();
    }

    /**
     * Starts a fresh event: reset the form, issue a new TipsId, set the default title, resolve the
     * creator, then rebuild the view.
     */
    public final void createNewEvent(UserInfo... info)
    {
        if (info.length > 0)
        {
            UserInfo first = info[0];
        }

        // resetForm must run first because it blanks TipsId and EventTitle, which are set right
        // after.
        resetForm();
        TipsId = b2_2.newId();
        CreatorId = AppStorage.getUserId();
        // The "%s" format passes the localized event string through unchanged.
        EventTitle = String.format("%s", AppUtils.getString(R.string.event));
        // Runs after CreatorId is set to AppStorage.getUserId(), so the name is taken from user.Name and user
        // must not be null.
        updateCreator();
        // initView clears the initialized flag, so the full setupViews wiring runs again with
        // these new values.
        initView(binding);
        // Posted rather than run inline, so it runs only after this method and the rebuild have
        // returned.
        AppUtils.getMainHandler().post(new c_2(19));
    }

    /**
     * Forces a full rebind. Clearing initialized makes setupViews run even if it ran before, and
     * firstTime=true loads local data for a non-cloud event.
     */
    public final void initView(MainBinding binding)
    {
        // Without this, a second initView would return from setupViews at once and keep the old
        // wiring and values.
        initialized = false;
        setupViews(true);
        // This must come after setupViews, because updateTitleAndCreator reads EventTitle back
        // from titleInput, which setupViews filled.
        updateTitleAndCreator();
        // Ends a pull-to-refresh spinner once the views hold the new values.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Wires every editor section once per initialization. For a non-cloud event, firstTime=true
     * loads local data and false only issues a new TipsId; cloud events skip both. Listener
     * objects are made anew on each call, but adapters and swipe helpers are made only while the
     * adapter is still null.
     */
    public final void setupViews(boolean firstTime)
    {
        // firstTime is ignored when wiring has already run, so neither a local load nor a new id
        // happens then.
        if (initialized) return;

        // Load data
        if (!IsInCloud)
        {
            // loadLocal runs before any view is filled, so the title, bill and lists below show
            // the loaded values.
            if (!firstTime) TipsId = b2_2.newId();
            else loadLocal();
        }

        // Title
        binding.titleInput.setOnEditorActionListener(new EditorActionListener(0, this));
        // updateTitleAndCreator later reads the title back from this view.
        binding.titleInput.setText(EventTitle);

        // Creator section
        ScreenViews creatorSection = binding.creatorSection;
        creatorBinder.binding = creatorSection;
        creatorBinder.owner = this;
        // The creator snapshot is taken only the first time. CreatorChoiceClickListener choice 0
        // later restores the creator from it.
        if (creatorBinder.creator == null)
        {
            // Later passes keep the first snapshot, even if CreatorId or CreatorName changed
            // since.
            creatorBinder.creator = new TipCreatorInfo(CreatorId, CreatorName);
        }
        ((RadioButton) creatorSection.R).setOnClickListener(new CreatorChoiceClickListener(creatorBinder, 0));
        ((RadioButton) creatorSection.Q).setOnClickListener(new CreatorChoiceClickListener(creatorBinder, 1));

        // Bill section
        EditorBinding editorBinding = binding.editorBinding;
        billBinder.editorBinding = editorBinding;
        billBinder.owner = this;
        // Rebound on each pass, so a billPayment object replaced between passes is picked up here.
        billBinder.payment = billPayment;
        // Bill listeners and input styles are applied once per billBinder. bindBill below still
        // runs on every call to show the current amounts.
        if (!billBinder.initialized)
        {
            // Set only on the first pass; later currency changes reach this view through
            // updateCurrencyLabels.
            editorBinding.currencyInput.setText(CurrencyUnit);
            editorBinding.currencyInput.setOnEditorActionListener(new TipEditorActionListener(billBinder, 0));
            editorBinding.currencyPickerButton.setOnClickListener(new BillClickListener(billBinder, 3));
            editorBinding.billClearButton.setOnClickListener(new BillClickListener(billBinder, 4));
            editorBinding.billCalculatorButton.setOnClickListener(new BillClickListener(billBinder, 5));
            ViewStyler.applyInputStyle(editorBinding.billTotalInput);
            ViewStyler.applyInputStyle(editorBinding.sponsorsTotalText);
            ViewStyler.applyInputStyle(editorBinding.tipsAmountInput);
            ViewStyler.applyInputStyle(editorBinding.tipsFinalText);
            ViewStyler.applyInputStyle(editorBinding.finalBillText);
            editorBinding.billTotalInput.setOnEditorActionListener(new TipEditorActionListener(billBinder, 1));
            editorBinding.tipsPercentButton.setOnClickListener(new BillClickListener(billBinder, 6));
            editorBinding.tipsAmountButton.setOnClickListener(new BillClickListener(billBinder, 7));
            editorBinding.tipsPercentInput.setOnEditorActionListener(new TipEditorActionListener(billBinder, 2));
            editorBinding.tipsAmountInput.setOnEditorActionListener(new TipEditorActionListener(billBinder, 3));
            editorBinding.splitToInput.setOnEditorActionListener(new TipEditorActionListener(billBinder, 4));
            editorBinding.usePercentSwitch.setOnCheckedChangeListener(new CheckedChangeListener(2, billBinder));
            editorBinding.participantListButton.setOnClickListener(new BillClickListener(billBinder, 0));
            editorBinding.sharedButton.setOnClickListener(new BillClickListener(billBinder, 1));
            // The box is set from AutomaticallyRoundUp only once; afterwards BillClickListener
            // kind 2 copies the box back into the field.
            editorBinding.roundUpCheckBox.setChecked(AutomaticallyRoundUp);
            editorBinding.roundUpCheckBox.setOnClickListener(new BillClickListener(billBinder, 2));
            billBinder.initialized = true;
        }
        // Runs on every pass, even when the wiring above was skipped.
        billBinder.bindBill();

        // Sponsors section
        sponsorsAdapter.owner = this;
        // The holder keeps the live list, so sumTotal and the count in updateSponsorSummary see
        // later edits.
        sponsorsAdapter.items = sponsorList;
        RecyclerView sponsorListView = binding.sponsorBinding.listView;
        LogHelper sponsorItemListener = new LogHelper(27, this);
        ScreenListener sponsorEditListener = new ScreenListener(this);
        sponsorsAdapter.listView = sponsorListView;
        // Adapter, swipe helper and divider are attached only once, so repeated setupViews calls
        // don't stack ItemTouchHelpers on the same RecyclerView.
        if (sponsorsAdapter.adapter == null)
        {
            TipItemAdapter adapter = new TipItemAdapter(1, sponsorList);
            adapter.tipInfo = this;
            adapter.items = sponsorList;
            adapter.logger = sponsorItemListener;
            adapter.listener = sponsorEditListener;
            sponsorsAdapter.adapter = adapter;
            sponsorListView.setAdapter(adapter);
            // Swipes on the sponsor list go to SwipeDeleteCallback with the sponsor holder.
            new ItemTouchHelper(new SwipeDeleteCallback(sponsorsAdapter)).attachToRecyclerView(sponsorListView);
            CommonUtils.addDivider(sponsorListView, R.drawable.list_divider_trans);
        }
        // The adapter is repointed at sponsorList on every call, so it shows the presenter's
        // current list.
        TipItemAdapter sponsorItems = (TipItemAdapter) sponsorsAdapter.adapter;
        sponsorItems.tipInfo = this;
        sponsorItems.items = sponsorList;
        // Refreshes the list view before the placeholder check below.
        sponsorItems.notifyDataSetChanged();
        // An empty sponsor list gets one placeholder sponsor, with a random Id between 1 and
        // Integer.MAX_VALUE and a fresh Uid.
        if (sponsorList.size() == 0)
        {
            TipSponsorItem item = new TipSponsorItem();
            item.Id = CommonUtils.randomInt(1, Integer.MAX_VALUE);
            item.Uid = b2_2.newId();
            item.Name = "Promotion 10%";
            sponsorList.add(item);
        }
        // Runs after the placeholder check, so an empty sponsor list shows a count of 1.
        updateSponsorSummary();
        binding.sponsorBinding.addButton.setOnClickListener(new EditorClickListener(this, 7));

        // Participants section
        participantsAdapter.owner = this;
        participantsAdapter.items = participantList;
        RecyclerView participantListView = binding.participantBinding.listView;
        TipEventLogger participantItemListener = new TipEventLogger();
        ParticipantListener participantEditListener = new ParticipantListener(this);
        participantsAdapter.listView = participantListView;
        if (participantsAdapter.adapter == null)
        {
            TipItemAdapter adapter = new TipItemAdapter(0, participantList);
            adapter.tipInfo = this;
            adapter.items = participantList;
            adapter.logger = participantItemListener;
            adapter.listener = participantEditListener;
            // For participants the same adapter is stored as both adapter and swipeAdapter.
            participantsAdapter.adapter = participantsAdapter.swipeAdapter = adapter;
            participantListView.setAdapter(adapter);
            new ItemTouchHelper(new SwipeDeleteCallback(participantsAdapter)).attachToRecyclerView(participantListView);
            CommonUtils.addDivider(participantListView, R.drawable.list_divider_trans);
        }
        TipItemAdapter participantItems = (TipItemAdapter) participantsAdapter.adapter;
        participantItems.tipInfo = this;
        participantItems.items = participantList;
        participantItems.notifyDataSetChanged();
        // After setup the participant list is never empty; createGuest supplies one item when
        // there are none.
        if (participantsAdapter.size() == 0)
        {
            // Example: a loaded event with no participants gets one guest row, and the count below
            // shows 1.
            participantList.add(TipParticipantItem.createGuest());
        }
        // Reads participantsAdapter.size(), the same count updateBill uses for SplitTo.
        updateParticipantCount();
        binding.participantBinding.addButton.setOnClickListener(new EditorClickListener(this, 8));
        binding.participantBinding.totalText.setOnClickListener(new EditorClickListener(this, 9));
        binding.participantBinding.actionButton.setOnClickListener(new EditorClickListener(this, 10));

        // Posted with a 50 ScreenViews delay so it runs after this setup pass has finished.
        AppUtils.getMainHandler().postDelayed(new TipActionRunnable(this, 0), 50L);

        // Summary and control buttons
        ((TextView) binding.summaryBinding.extraButton).setOnClickListener(new EditorClickListener(this, 0));
        ((TextView) binding.summaryBinding.centerButton).setOnClickListener(new EditorClickListener(this, 1));
        ((TextView) binding.summaryBinding.leftButton).setOnClickListener(new EditorClickListener(this, 2));
        ((TextView) binding.summaryBinding.rightButton).setOnClickListener(new EditorClickListener(this, 3));
        ((ImageView) binding.controlsBinding.centerButton).setOnClickListener(new EditorClickListener(this, 4));
        ((ImageView) binding.controlsBinding.leftButton).setOnClickListener(new EditorClickListener(this, 5));
        ((ImageView) binding.controlsBinding.rightButton).setOnClickListener(new EditorClickListener(this, 6));

        // Setting a click listener makes the overlay take taps while it is shown, instead of
        // passing them to the views beneath.
        binding.loadingOverlay.setVisibility(View.GONE);
        binding.loadingOverlay.setOnClickListener(new EditorClickListener(this, 11));
        // Set only after every section is wired. Later calls return at once until initView clears
        // it.
        initialized = true;
    }

    /**
     * updateCreator runs first so the saved creator name is current. Local events are saved on the
     * background executor, cloud events through saveToCloud.
     */
    public final void saveEvent(boolean activityEvent)
    {
        // The loading view is shown before either save path starts.
        binding.loading.show();
        // The saved CreatorName follows updateCreator's rules; for example an empty name for
        // another user's event is saved as the localized "someone" text.
        updateCreator();
        if (!IsInCloud)
        {
            // activityEvent is passed through to EventSaveTask unchanged.
            FrameworkApplication.executor.execute(new EventSaveTask(this, activityEvent, 0));
        }
        else
        {
            saveToCloud(new EventCloudCallback(this, 0));
        }
    }

    /**
     * The currency views are only touched once billBinder has wired them. Both list adapters are
     * refreshed regardless, which assumes setupViews has already created them.
     */
    public final void updateCurrencyLabels()
    {
        // editorBinding stays null until the first setupViews pass, and this flag is set only
        // after that, so early calls skip the currency views.
        if (billBinder.initialized)
        {
            EditorBinding editorBinding = billBinder.editorBinding;
            editorBinding.currencyInput.setText(CurrencyUnit);
            editorBinding.tipLabel.setText(CurrencyUnit);
            editorBinding.shareLabel.setText(CurrencyUnit);
            editorBinding.splitLabel.setText(CurrencyUnit);
            editorBinding.amountLabel.setText(CurrencyUnit);
            editorBinding.currencyLabel.setText(CurrencyUnit);
        }
        ((TipItemAdapter) sponsorsAdapter.adapter).notifyDataSetChanged();
        ((TipItemAdapter) participantsAdapter.adapter).notifyDataSetChanged();
    }

    /**
     * Recomputes SponsorsTotal from the sponsor rows and, in participant-list mode, SplitTo from
     * the participant count, then rebuilds the bill display from them.
     */
    public final void updateBill()
    {
        TipBillPayment payment = billBinder.payment;
        // Summed again from every sponsor row on each call, not adjusted by the last change.
        payment.SponsorsTotal = sponsorsAdapter.sumTotal();
        if (payment.UseParticipantList)
        {
            int count = participantsAdapter.size();
            // Example: 3 participants give SplitTo 3, and an empty list gives 1, never 0.
            payment.SplitTo = Math.max(count, 1);
        }

        // clearBill then bindBill, the same pair updateTitleAndCreator uses.
        billBinder.clearBill();
        billBinder.bindBill();

        updateSponsorSummary();
        updateParticipantCount();
        // Written after bindBill, so this formatAmount text, without a unit, is what the view ends
        // up showing.
        billBinder.editorBinding.sponsorsTotalText.setText(formatAmount(payment.SponsorsTotal));
    }

    public final void updateParticipantCount()
    {
        // Counts adapter items, so the number includes the guest row setupViews may add.
        binding.participantBinding.countText.setText(String.valueOf(participantsAdapter.size()));
    }

    /**
     * Reads the title back from its input, restyles the title icon by cloud and ownership state,
     * and refreshes every section. A cloud event in view mode also shows the banner and disables
     * the editing buttons.
     */
    public final void updateTitleAndCreator()
    {
        // Title
        EventTitle = binding.titleInput.getText().toString();
        binding.titleInput.setText(EventTitle);

        // Title icon
        int iconResId = 0;
        // Defaults for a local event: no extra icon and a dark tint. Cloud events get ic_public
        // when isCreator() and ic_link when isNotCreator().
        int colorResId = R.color.dark;

        // Example: a local event keeps icon 0 and the dark tint even when the user is its creator;
        // a cloud event matching neither check keeps them too.
        if (IsInCloud)
        {
            if (isCreator())
            {
                iconResId = R.drawable.ic_public;
                colorResId = R.color.primary;
            }
            else if (isNotCreator())
            {
                iconResId = R.drawable.ic_link;
                colorResId = R.color.primary;
            }
        }
        // Passes the edit icon together with the chosen icon and tint.
        ViewStyler.applyIconStyle(binding.titleInput, R.drawable.ic_edit_v24, iconResId, colorResId);

        // Creator section
        ScreenViews creatorSection = (ScreenViews) creatorBinder.binding;
        ((EditText) creatorSection.S).setText(CreatorName);
        ((RadioButton) creatorSection.Q).setChecked(isCreator());
        ((RadioButton) creatorSection.R).setChecked(isNotCreator());
        creatorBinder.refreshCreator();

        // Bill section
        updateCurrencyLabels();
        billBinder.clearBill();
        billBinder.bindBill();

        // Sponsors
        var sponsorsCtrl = (TipItemAdapter) sponsorsAdapter.adapter;
        if (sponsorsCtrl != null) sponsorsCtrl.notifyDataSetChanged();
        updateSponsorSummary();

        // Participants
        var participantsCtrl = (TipItemAdapter) participantsAdapter.adapter;
        if (participantsCtrl != null) participantsCtrl.notifyDataSetChanged();
        updateParticipantCount();

        // Banner
        boolean isViewMode = IsInCloud && isNotCreator();
        // View mode means a cloud event for which isNotCreator holds; a local event never shows
        // the banner.
        binding.cloudBanner.setVisibility(isViewMode ? View.VISIBLE : View.GONE);

        // Buttons
        boolean enabled = !isViewMode;
        // Only these buttons follow view mode; the summary's extra and right buttons and the
        // controls' left button stay enabled.
        binding.editorBinding.sharedButton.setEnabled(enabled);
        binding.sponsorBinding.addButton.setEnabled(enabled);
        binding.participantBinding.addButton.setEnabled(enabled);
        ((TextView) binding.summaryBinding.centerButton).setEnabled(enabled);
        ((TextView) binding.summaryBinding.leftButton).setEnabled(enabled);
        ((ImageView) binding.controlsBinding.rightButton).setEnabled(enabled);
        ((ImageView) binding.controlsBinding.centerButton).setEnabled(enabled);
    }

    /**
     * Shows the sponsor count, the sponsor sum, and the bill total with its currency unit.
     */
    public final void updateSponsorSummary()
    {
        // Counts the holder's items, which setupViews set to sponsorList.
        binding.sponsorBinding.countText.setText(String.valueOf(((ArrayList) sponsorsAdapter.items).size()));
        binding.sponsorBinding.totalText.setText(NumberParser.formatTotal(sponsorsAdapter.sumTotal()));
        // Shows the bill total, not the sponsor sum written on the line above.
        binding.sponsorBinding.billText.setText(formatAmountWithUnit(billPayment.BillTotal));
    }

    /**
     * Takes the current user as the creator of a reset form, as after a logout.
     */
    public final void applyUser()
    {
        // Only the fields change; the views keep their old text until updateTitleAndCreator runs.
        updateCreator();
    }

    /**
     * Shows the form again for the current user, as after a login.
     */
    public final void reload()
    {
        updateCreator();
        // updateTitleAndCreator also reads the title back from its input, so an edited title
        // survives the reload.
        updateTitleAndCreator();
    }

    public final void fillTip(TipInfoCore tip)
    {
        // Views are not refreshed here; updateTitleAndCreator or initView must run to show the
        // copied values.
        copyFrom(tip);
    }

    /**
     * Saves the event to its local file; called off the main thread.
     */
    public final void saveEvent()
    {
        // Goes straight to saveLocal, without the loading view or the updateCreator step of
        // saveEvent(boolean).
        saveLocal();
    }

    /**
     * Finishes a clone: the copy keeps the given cloud state and the current user as creator.
     */
    public final void cloneEvent(boolean inCloud)
    {
        IsInCloud = inCloud;
        // updateCreator replaces CreatorId only when it is empty, then sets the name by its rules.
        updateCreator();
    }
}
