/*
 * Holds one participant row. The constructor looks up the row's views, then attaches focus,
 * editor, toggle, text and check listeners that each carry this holder and a number saying which
 * view they serve. unbind runs inside the constructor after the lookups, because it touches
 * inviteButton and the status labels. bind and unbind set the four status views from the bound
 * item's flags or back to false. showBalanceMessage totals the paid amounts of all adapter items
 * against the bill and shows a snackbar, anchored to the paid amount input, whose action runs a
 * ParticipantFixTask.
 */
package app.tip.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvator.tipcalculator.ui.PressTouchListener;
import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipParticipantItem;
import ads.loader.ResourceUtils;
import snackbar.CustomSnackbar;
import snackbar.SnackbarAnchor;
import viewsupport.ViewAttachHelper;
import viewsupport.ViewCompatHelper;

import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Row holder for a participant's normal, non-confirmation layout. Its views are looked up once
 * here and reused on every rebind.
 */
public final class ParticipantRowViewHolder extends BaseParticipantViewHolder {
    public static final int DEFAULT_FLAG = 0;

    public final View cardAvatarView;
    public final EditText nameInput;
    public final TextView answerButton;
    public final TextView inviteButton;
    public final TextView attendanceLabel;
    public final TextView paidLabel;
    public final EditText paidAmountInput;
    public final TextView paidUnitLabel;
    public final CheckBox paidFixedCheck;
    public final TextView chatButton;
    /**
     * Source of items and tipInfo for showBalanceMessage. Both are read at call time, so they
     * reflect the adapter's current list.
     */
    public final TipItemAdapter adapter;

    /**
     * The number passed to each listener selects which view it handles, so one listener class
     * serves several views; keep these numbers in step with those classes. nameInput,
     * paidAmountInput, inviteButton, answerButton and paidFixedCheck are used without checks, so
     * the layout must contain them. The attendance, paid and chatNow views may be absent.
     */
    public ParticipantRowViewHolder(TipItemAdapter adapter, RelativeLayout eventLayout) {
        super(eventLayout);
        this.adapter = adapter;
        cardAvatarView = eventLayout.findViewById(R.id.cardAvatar);
        // Kept only as a local: after it receives its click listener below, nothing else in this
        // class touches it.
        ImageView avatarView = eventLayout.findViewById(R.id.avatar);
        nameInput = eventLayout.findViewById(R.id.name);
        paidAmountInput = eventLayout.findViewById(R.id.paidAmount);
        paidUnitLabel = eventLayout.findViewById(R.id.paidUnit);
        inviteButton = eventLayout.findViewById(R.id.invite);
        answerButton = eventLayout.findViewById(R.id.answer);
        attendanceLabel = eventLayout.findViewById(R.id.attendance);
        paidLabel = eventLayout.findViewById(R.id.paid);
        chatButton = eventLayout.findViewById(R.id.chatNow);
        paidFixedCheck = eventLayout.findViewById(R.id.paidFixed);

        // The name field uses mode 0 of the focus and editor listeners, and paidAmountInput uses
        // mode 1 of the same classes further down.
        nameInput.setOnFocusChangeListener(new ParticipantFocusListener(this, 0));
        nameInput.setOnEditorActionListener(new ParticipantEditorActionListener(this, 0));

        // Starts the row with all four status views cleared, before any item is bound.
        unbind();

        // Toggle listener numbers are 1 for avatar, 2 for invite, 3 for answer, 4 for attendance,
        // 5 for paid and 0 for chatNow. The optional views get theirs only when present.
        avatarView.setOnClickListener(new ParticipantToggleListener(this, 1));
        inviteButton.setOnClickListener(new ParticipantToggleListener(this, 2));
        answerButton.setOnClickListener(new ParticipantToggleListener(this, 3));
        if (attendanceLabel != null) {
            attendanceLabel.setOnClickListener(new ParticipantToggleListener(this, 4));
        }
        if (paidLabel != null) {
            paidLabel.setOnClickListener(new ParticipantToggleListener(this, 5));
        }
        paidAmountInput.setOnFocusChangeListener(new ParticipantFocusListener(this, 1));
        paidAmountInput.setOnEditorActionListener(new ParticipantEditorActionListener(this, 1));
        // Besides its focus and editor listeners, the paid amount field also reports every text
        // change through PaidAmountWatcher.
        paidAmountInput.addTextChangedListener(new PaidAmountWatcher(this));
        // This dispatcher takes its number before the holder, the reverse of the other listener
        // constructors here.
        paidFixedCheck.setOnCheckedChangeListener(new checkbox.CheckedChangeDispatcher(1, this));
        if (chatButton != null) {
            chatButton.setOnClickListener(new ParticipantToggleListener(this, 0));
        }
    }

    /**
     * Sums PaidAmount over every item in the adapter and compares the total with FinalBillTotal.
     * Example: a total of 100 with 80 paid shows a remaining 20 with action "Apply", and passes 20
     * plus unpaidAmount on. With 110 paid it shows an overpaid 10 with action "Fix", and passes
     * |unpaidAmount - 10| on. A balance to the cent shows "No need to pay more." with "Close", or
     * shows nothing when the first varargs flag is true.
     */
    public final void showBalanceMessage(double unpaidAmount, boolean... adFix) {
        // An empty varargs array, or a first value of false, leaves fix false, so a balanced bill
        // still shows its message.
        boolean fix = adFix.length > 0 && adFix[0];
        double paidTotal = 0.0;
        // Each pass either adds one item's PaidAmount or, once the iterator is exhausted, builds
        // and shows the snackbar and returns. Every item must be a TipParticipantItem.
        Iterator it = adapter.items.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            TipInfoCore tipInfo = adapter.tipInfo;
            if (!hasNext) {
                // Worked out to the cent, so amounts that meet the total to the cent balance it.
                double balance = Math.round((tipInfo.billPayment.FinalBillTotal - paidTotal) * 100) / 100.0;
                String message;
                // This starting text doubles as the balanced message, which is why the equal case
                // copies it into message before switching the label to Close.
                String actionLabel = "No need to pay more.";
                // With a total of 100 and 99.996 paid, the difference 0.004 rounds to 0.00, so the
                // balanced branch runs. With 99.99 paid, 0.01 remains and the remaining branch
                // runs.
                if (balance > 0.0) {
                    message = String.format("Remaining: %s. Add more?", tipInfo.formatAmount(balance));
                    actionLabel = "Apply";
                    balance += unpaidAmount;
                } else if (balance < 0.0) {
                    message = String.format("Overpaid: %s", tipInfo.formatAmount(Math.abs(balance)));
                    actionLabel = "Fix";
                    balance = Math.abs(unpaidAmount + balance);
                } else {
                    if (fix) {
                        return;
                    }
                    message = actionLabel;
                    actionLabel = "Close";
                }
                // The task receives the lowercased action label ("apply", "fix" or "close"), so
                // changing a label's text changes that value too.
                String action = actionLabel.toLowerCase();
                // The task gets the action name and the adjusted balance, not the displayed one.
                // For example, a remaining 20 with an unpaidAmount of 5 hands it 25.
                ParticipantFixTask participantFixTask = new ParticipantFixTask(this, action, balance);
                // The task is wrapped in a SharedClickListener so it runs when the snackbar action
                // is tapped.
                com.galvator.tipcalculator.ui.SharedClickListener callback = new com.galvator.tipcalculator.ui.SharedClickListener(14, participantFixTask);
                int bgColor = R.color.light;
                // The bar is built for FrameworkApplication's current activity, not for this row's
                // context.
                CustomSnackbar customSnackbar = new CustomSnackbar(b2_2.messageBar(FrameworkApplication.getCurrentActivity(), message, bgColor, R.color.info_drk));
                customSnackbar.duration = 0;
                // Anchor the snackbar to the paid amount input
                SnackbarAnchor anchor = customSnackbar.anchor;
                // Any anchor already on this snackbar is unregistered before a new one replaces
                // it.
                if (anchor != null) {
                    anchor.unregister();
                }
                SnackbarAnchor newAnchor;
                // With no paid amount input, the snackbar is shown without an anchor.
                if (paidAmountInput == null) {
                    newAnchor = null;
                } else {
                    newAnchor = new SnackbarAnchor(customSnackbar, paidAmountInput);
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    // The layout listener is added only when the input is already attached; the
                    // attach-state listener is added in every case.
                    if (ViewAttachHelper.isAttachedToWindow(paidAmountInput)) {
                        paidAmountInput.getViewTreeObserver().addOnGlobalLayoutListener(newAnchor);
                    }
                    paidAmountInput.addOnAttachStateChangeListener(newAnchor);
                }
                // Stored on the snackbar so that a later anchor replacement can unregister this
                // one.
                customSnackbar.anchor = newAnchor;
                customSnackbar.setAction(actionLabel, callback);
                customSnackbar.setActionTextColor(ResourceUtils.getColor(R.color.danger_drk));
                customSnackbar.show();
                return;
            }
            // Adds this participant's PaidAmount. Amounts are summed as doubles, and only the
            // final difference is rounded.
            paidTotal += ((TipParticipantItem) it.next()).PaidAmount;
        }
    }

    @Override
    public final void bind() {
        // Each status view shows the matching flag of the bound item: Invited, Accepted, Attended
        // and Paid.
        AppUtils.showToggleState(inviteButton, item.Invited);
        AppUtils.showToggleState(answerButton, item.Accepted);
        AppUtils.showToggleState(attendanceLabel, item.Attended);
        AppUtils.showToggleState(paidLabel, item.Paid);
    }

    @Override
    public final void unbind() {
        AppUtils.showToggleState(inviteButton, false);
        AppUtils.showToggleState(answerButton, false);
        AppUtils.showToggleState(attendanceLabel, false);
        AppUtils.showToggleState(paidLabel, false);
        // Every unbind installs a new PressTouchListener on inviteButton, replacing the previous
        // one.
        inviteButton.setOnTouchListener(new PressTouchListener(1));
    }
}
