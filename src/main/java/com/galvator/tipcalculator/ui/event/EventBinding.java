/*
 * Looks up the event screen's views once, by resource id, and hands them to listeners as plain
 * public fields grouped into small holder classes. bind is the only place the fields are filled:
 * it builds a fresh EventBinding for a root view, casts the root itself to RelativeLayout, and
 * assigns every other field from root.findViewById, writing into the nested holders that already
 * exist. Several fields are filled by chained assignment, so two names point at one view, and the
 * two arrays keep a fixed order that callers index into. A layout without some id leaves that
 * field null, while an id whose view has another type makes bind throw.
 */
package com.galvator.tipcalculator.ui.event;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.tipcalculator.R;
import com.google.android.gms.ads.AdView;

/**
 * The event screen's views (layout activity_event), grouped by section as the event listeners
 * read them. Where the listeners use two names for one view, both name the same view.
 */
public final class EventBinding {
    /**
     * Not looked up: bind stores the root view itself here, so it is the same object that was
     * passed in.
     */
    public RelativeLayout rootLayout;
    public ScrollView scrollView;
    /**
     * Both names get the view with id swipeRefresh; reassigning one later leaves the other on the
     * old view.
     */
    public SwipeRefreshLayout swipeRefresh, refreshLayout;
    /**
     * Declared as plain View, so callers can use only View methods on these without a cast.
     */
    public View contentRoot, codePanel, hintView;
    public ImageView codeImage, backButton, closeButton;
    public ContentLoadingProgressBar loadingBar;
    public AdView adSlot1, adSlot2, adSlot3;
    /**
     * Index order is fixed by bind: jumps 0 to 5 are when, where, who, food, bill and review, the
     * same order as the Sections containers; stars index i holds star view i + 1, so stars[4] is
     * star5.
     */
    public TextView[] jumps, stars;
    public RecyclerView foodList, whoList;
    /**
     * The holder objects are final and created with the binding, so they are never null; bind
     * fills their fields rather than replacing them.
     */
    public final Header header = new Header();
    public final TopBar topBar = new TopBar();
    public final TitleSection titleSection = new TitleSection();
    public final Actions actions = new Actions();
    public final ActionsSection actionsSection = new ActionsSection();
    public final Sections sections = new Sections();
    public final VisibilityBar visibilityBar = new VisibilityBar();
    public final NameSection nameSection = new NameSection();
    public final WhySection whySection = new WhySection();
    public final HostSection hostSection = new HostSection();
    public final WhenSection whenSection = new WhenSection();
    public final WhereSection whereSection = new WhereSection();
    public final WhereContact whereContact = new WhereContact();
    public final WhoSection whoSection = new WhoSection();
    public final FoodSection foodSection = new FoodSection();
    public final BillSection billSection = new BillSection();
    public final ReviewSection reviewSection = new ReviewSection();

    /**
     * Each holder groups the views of one screen part, and its fields stay null until bind runs.
     */
    public static final class Header {
        public ImageView favoriteIcon;
    }

    public static final class TopBar {
        public TextView actionButton;
    }

    public static final class TitleSection {
        public TextView titleText;
    }

    public static final class Actions {
        public TextView cloneButton, editButton, shareFacebookButton, shareMessengerButton;
    }

    public static final class ActionsSection {
        public TextView addAction, editAction, shareAction, deleteAction;
    }

    /**
     * The three edit buttons plus the six section containers; when through review come from the
     * ids whenSection through reviewSection.
     */
    public static final class Sections {
        public TextView editFoodButton, editWhereButton, editWhoButton;
        public View when, where, who, food, bill, review;
    }

    public static final class VisibilityBar {
        public TextView privateButton, publicButton, publicityButton, linkedBadge, disconnectButton;
    }

    public static final class NameSection {
        public EditText nameEdit;
    }

    public static final class WhySection {
        public EditText whyEdit;
    }

    public static final class HostSection {
        /**
         * meRadio and hostMeRadio are one view, as are someoneRadio and hostOtherRadio.
         */
        public RadioButton meRadio, hostMeRadio, someoneRadio, hostOtherRadio;
        /**
         * Both names hold the view with id hostNameEdit.
         */
        public EditText hostNameInput, hostNameEdit;
        public ImageView hostAvatar;
        public TextView chatHostButton, chatCreatorButton;
    }

    public static final class WhenSection {
        public TextView dateFromView, dateToView, timeFromView, timeToView;
        public CheckBox allDayCheck;
        public EditText reminderEdit;
    }

    public static final class WhereSection {
        public EditText shopNameEdit, noteEdit;
        public TextView addressView, locationButton, mapButton, callButton, calledToggle, bookedToggle;
    }

    public static final class WhereContact {
        public ImageView contactAvatar;
        public TextView pickContactButton, contactButton;
        public EditText contactNameEdit, contactPhoneEdit;
    }

    public static final class WhoSection {
        /**
         * Filled from whoTitleEdit, a different view from FoodSection.titleEdit.
         */
        public EditText titleEdit;
        public TextView whoLabel;
    }

    public static final class FoodSection {
        /**
         * titleEdit here is foodTitleEdit, not whoTitleEdit.
         */
        public EditText titleEdit, currencyEdit;
        /**
         * BillSection and ReviewSection also have cameraButton and galleryButton, but each group
         * is filled from its own ids, so the three pairs are six separate views.
         */
        public TextView cameraButton, galleryButton;
    }

    public static final class BillSection {
        /**
         * Four separate check boxes, each from its own id.
         */
        public CheckBox billCheckBox, tipCheckBox, tipToggle, splitCheckBox;
        /**
         * Aliased pairs in this list: totalField and totalText, tipAmountField and tipsAmountText,
         * splitLabel and splitToText, roundedEachLabel and roundedEachText; notesField and
         * tipPercentField stand alone. splitLabel is typed EditText, so its view must be one.
         */
        public EditText notesField, totalField, totalText, tipPercentField, tipAmountField, tipsAmountText,
                splitLabel, splitToText, roundedEachLabel, roundedEachText;
        /**
         * totalLabel and grandTotalText are one view, as are eachLabel and eachText; the other
         * names here are separate views.
         */
        public TextView paymentDate, totalLabel, grandTotalText, eachLabel, eachText, tipsText, checkBillButton,
                payButton, cameraButton, galleryButton;
    }

    /**
     * noteEdit here comes from reviewNoteEdit, not from the where section's note field.
     */
    public static final class ReviewSection {
        public EditText noteEdit;
        public TextView cameraButton, galleryButton, publicPhotoButton, publicGalleryButton;
    }

    /**
     * Each call builds a new binding, so views looked up from an earlier root are never reused.
     * findViewById searches root and its children and returns null for an id it does not find; the
     * generic result is cast on assignment, so a view of the wrong class throws ClassCastException
     * here.
     */
    public static EventBinding bind(View root) {
        EventBinding b = new EventBinding();
        // The cast needs root to be a RelativeLayout; any other root view throws before a single
        // lookup runs.
        b.rootLayout = (RelativeLayout) root;
        b.scrollView = root.findViewById(R.id.scrollView);
        // One lookup, two fields: the chained assignment stores the same SwipeRefreshLayout in
        // both.
        b.swipeRefresh = b.refreshLayout = root.findViewById(R.id.swipeRefresh);
        b.contentRoot = root.findViewById(R.id.contentRoot);
        b.codePanel = root.findViewById(R.id.codePanel);
        b.codeImage = root.findViewById(R.id.codeImage);
        b.hintView = root.findViewById(R.id.hintView);
        b.loadingBar = root.findViewById(R.id.loadingBar);
        b.backButton = root.findViewById(R.id.backButton);
        b.closeButton = root.findViewById(R.id.closeButton);
        b.adSlot1 = root.findViewById(R.id.adSlot1);
        b.adSlot2 = root.findViewById(R.id.adSlot2);
        b.adSlot3 = root.findViewById(R.id.adSlot3);
        // Array order here defines the jump indexes callers use; inserting or reordering entries
        // shifts every index after it.
        b.jumps = new TextView[]{root.findViewById(R.id.jumpWhen), root.findViewById(R.id.jumpWhere),
                root.findViewById(R.id.jumpWho), root.findViewById(R.id.jumpFood), root.findViewById(R.id.jumpBill),
                root.findViewById(R.id.jumpReview)};
        // Five star views in rating order, star1 at index 0.
        b.stars = new TextView[]{root.findViewById(R.id.star1), root.findViewById(R.id.star2),
                root.findViewById(R.id.star3), root.findViewById(R.id.star4), root.findViewById(R.id.star5)};
        b.foodList = root.findViewById(R.id.foodList);
        b.whoList = root.findViewById(R.id.whoList);
        b.header.favoriteIcon = root.findViewById(R.id.favoriteIcon);
        b.topBar.actionButton = root.findViewById(R.id.actionButton);
        b.titleSection.titleText = root.findViewById(R.id.titleText);
        b.actions.cloneButton = root.findViewById(R.id.cloneButton);
        b.actions.editButton = root.findViewById(R.id.editButton);
        b.actions.shareFacebookButton = root.findViewById(R.id.shareFacebookButton);
        b.actions.shareMessengerButton = root.findViewById(R.id.shareMessengerButton);
        b.actionsSection.addAction = root.findViewById(R.id.addAction);
        b.actionsSection.editAction = root.findViewById(R.id.editAction);
        b.actionsSection.shareAction = root.findViewById(R.id.shareAction);
        b.actionsSection.deleteAction = root.findViewById(R.id.deleteAction);
        b.sections.editFoodButton = root.findViewById(R.id.editFoodButton);
        b.sections.editWhereButton = root.findViewById(R.id.editWhereButton);
        b.sections.editWhoButton = root.findViewById(R.id.editWhoButton);
        // Section containers use ids ending in Section, while the holder fields drop that suffix.
        b.sections.when = root.findViewById(R.id.whenSection);
        b.sections.where = root.findViewById(R.id.whereSection);
        b.sections.who = root.findViewById(R.id.whoSection);
        b.sections.food = root.findViewById(R.id.foodSection);
        b.sections.bill = root.findViewById(R.id.billSection);
        b.sections.review = root.findViewById(R.id.reviewSection);
        b.visibilityBar.privateButton = root.findViewById(R.id.privateButton);
        b.visibilityBar.publicButton = root.findViewById(R.id.publicButton);
        b.visibilityBar.publicityButton = root.findViewById(R.id.publicityButton);
        b.visibilityBar.linkedBadge = root.findViewById(R.id.linkedBadge);
        b.visibilityBar.disconnectButton = root.findViewById(R.id.disconnectButton);
        b.nameSection.nameEdit = root.findViewById(R.id.nameEdit);
        b.whySection.whyEdit = root.findViewById(R.id.whyEdit);
        // host is only a shorter name for the final b.hostSection object, so these writes land in
        // the returned binding; the same holds for when, where, contact, food, bill and review
        // below.
        HostSection host = b.hostSection;
        // Chained assignment: meRadio and hostMeRadio receive the same radio button, and
        // someoneRadio and hostOtherRadio likewise on the next line.
        host.meRadio = host.hostMeRadio = root.findViewById(R.id.meRadio);
        host.someoneRadio = host.hostOtherRadio = root.findViewById(R.id.someoneRadio);
        host.hostNameInput = host.hostNameEdit = root.findViewById(R.id.hostNameEdit);
        host.hostAvatar = root.findViewById(R.id.hostAvatar);
        host.chatHostButton = root.findViewById(R.id.chatHostButton);
        host.chatCreatorButton = root.findViewById(R.id.chatCreatorButton);
        WhenSection when = b.whenSection;
        when.dateFromView = root.findViewById(R.id.dateFromView);
        when.dateToView = root.findViewById(R.id.dateToView);
        when.timeFromView = root.findViewById(R.id.timeFromView);
        when.timeToView = root.findViewById(R.id.timeToView);
        when.allDayCheck = root.findViewById(R.id.allDayCheck);
        when.reminderEdit = root.findViewById(R.id.reminderEdit);
        // The where note field comes from whereNoteEdit, kept apart from reviewNoteEdit in the
        // review section.
        WhereSection where = b.whereSection;
        where.shopNameEdit = root.findViewById(R.id.shopNameEdit);
        where.noteEdit = root.findViewById(R.id.whereNoteEdit);
        where.addressView = root.findViewById(R.id.addressView);
        where.locationButton = root.findViewById(R.id.locationButton);
        where.mapButton = root.findViewById(R.id.mapButton);
        where.callButton = root.findViewById(R.id.callButton);
        where.calledToggle = root.findViewById(R.id.calledToggle);
        where.bookedToggle = root.findViewById(R.id.bookedToggle);
        WhereContact contact = b.whereContact;
        contact.contactAvatar = root.findViewById(R.id.contactAvatar);
        contact.pickContactButton = root.findViewById(R.id.pickContactButton);
        contact.contactButton = root.findViewById(R.id.contactButton);
        contact.contactNameEdit = root.findViewById(R.id.contactNameEdit);
        contact.contactPhoneEdit = root.findViewById(R.id.contactPhoneEdit);
        // The who section's title field uses whoTitleEdit.
        b.whoSection.titleEdit = root.findViewById(R.id.whoTitleEdit);
        b.whoSection.whoLabel = root.findViewById(R.id.whoLabel);
        FoodSection food = b.foodSection;
        food.titleEdit = root.findViewById(R.id.foodTitleEdit);
        food.currencyEdit = root.findViewById(R.id.currencyEdit);
        food.cameraButton = root.findViewById(R.id.foodCameraButton);
        food.galleryButton = root.findViewById(R.id.foodGalleryButton);
        BillSection bill = b.billSection;
        bill.billCheckBox = root.findViewById(R.id.billCheckBox);
        bill.tipCheckBox = root.findViewById(R.id.tipCheckBox);
        bill.tipToggle = root.findViewById(R.id.tipToggle);
        bill.splitCheckBox = root.findViewById(R.id.splitCheckBox);
        bill.notesField = root.findViewById(R.id.notesField);
        // Each chained line from here stores one view under two names; pointing either name at
        // another view elsewhere means changing both.
        bill.totalField = bill.totalText = root.findViewById(R.id.totalField);
        bill.tipPercentField = root.findViewById(R.id.tipPercentField);
        bill.tipAmountField = bill.tipsAmountText = root.findViewById(R.id.tipAmountField);
        // splitLabel's view is assigned to EditText fields, so the layout must declare it as an
        // EditText or a subclass.
        bill.splitLabel = bill.splitToText = root.findViewById(R.id.splitLabel);
        bill.roundedEachLabel = bill.roundedEachText = root.findViewById(R.id.roundedEachLabel);
        bill.paymentDate = root.findViewById(R.id.paymentDate);
        // totalLabel and eachLabel are TextView fields, each stored under two names.
        bill.totalLabel = bill.grandTotalText = root.findViewById(R.id.totalLabel);
        bill.eachLabel = bill.eachText = root.findViewById(R.id.eachLabel);
        bill.tipsText = root.findViewById(R.id.tipsText);
        bill.checkBillButton = root.findViewById(R.id.checkBillButton);
        bill.payButton = root.findViewById(R.id.payButton);
        // The bill's camera and gallery buttons come from billCameraButton and billGalleryButton,
        // separate from the food and review ones.
        bill.cameraButton = root.findViewById(R.id.billCameraButton);
        bill.galleryButton = root.findViewById(R.id.billGalleryButton);
        ReviewSection review = b.reviewSection;
        review.noteEdit = root.findViewById(R.id.reviewNoteEdit);
        review.cameraButton = root.findViewById(R.id.reviewCameraButton);
        review.galleryButton = root.findViewById(R.id.reviewGalleryButton);
        review.publicPhotoButton = root.findViewById(R.id.publicPhotoButton);
        review.publicGalleryButton = root.findViewById(R.id.publicGalleryButton);
        // The returned binding holds views of this root only; a new layout needs a new bind call.
        return b;
    }
}
