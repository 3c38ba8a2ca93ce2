/*
 * Copies text that the user commits in one of the event screen's edit fields into the matching
 * field of the activity's event, chosen by the type given at construction. Each case hides the
 * keyboard and stores the text, trimmed or parsed for some fields. Bill fields then call
 * recalculate and rewrite the derived amounts in the bill section, and most cases finish by
 * marking the screen editable. The return value tells the framework whether the action was
 * consumed, and in each numbered case it is true only for non-empty text. Types with no case of
 * their own treat the text as the user's name.
 */
package app.event.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;

import ids.CommonUtils;
import numbers.NumberParser;

final public class EventEditorActionListener implements TextView.OnEditorActionListener {
    public final EventActivity activity;
    public final int type;

    public EventEditorActionListener(EventActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
        // Every type from 0 to 14 has a case that accepts DONE and GO. When one of those types
        // sees any other action it breaks out, the trailing test fails, and the method returns
        // false.
        switch (type) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    // The menu is trimmed before it is saved, so "  pizza " is stored as "pizza"
                    // and a field holding only spaces returns false.
                    final String menu = v.getText().toString().trim();
                    activity.event.TextMenu = menu;
                    // Only the event's creator or host makes the screen editable here. For anyone
                    // else the menu is still written to the event, but the edit state is left
                    // alone.
                    if (activity.event.isCreatedByMe() || activity.event.isHostedByMe()) {
                        activity.setEditable(true);
                    }
                    return !menu.isEmpty();
                }
                break;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    // Unlike the menu, the reason is stored untrimmed, so a field holding only
                    // spaces is saved and returns true.
                    final String why = v.getText().toString();
                    activity.event.Why = why;
                    activity.binding.whySection.whyEdit.setText(why);
                    activity.setEditable(true);
                    return !activity.event.Why.isEmpty();
                }
                break;
            case 2:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    final String currency = v.getText().toString().trim();
                    activity.event.Currency = currency;
                    // The currency is also saved through CommonUtils.store under the given key.
                    // populateViews then redraws the whole screen with the changed event.
                    CommonUtils.store(currency,"bbgicu");
                    activity.setEditable(true);
                    activity.populateViews();
                    return !currency.isEmpty();
                }
                break;
            case 3:
                // The bill, split, rounded-share and place-note cases also commit on NONE and
                // UNSPECIFIED. The remaining cases react only to DONE and GO.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(v);
                    final String notes = v.getText().toString();
                    // Notes are stored untrimmed. The same field is also saved on focus change by
                    // EventNoteFocusListener type 0.
                    activity.event.BillPayment.Notes = notes;
                    activity.setEditable(true);
                    return !notes.isEmpty();
                }
                break;
            case 4:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(v);
                    final String total = v.getText().toString();
                    final PartyEvent evt = activity.event;
                    // parseNumber gets the current Total as its second argument. recalculate has
                    // to run before the getters below, so that tips, grand total, per-person share
                    // and rounded share all reflect the new total.
                    evt.BillPayment.Total = NumberParser.parseNumber(total, evt.BillPayment.Total);
                    evt.BillPayment.recalculate();
                    activity.binding.billSection.tipsText.setText(NumberParser.format(evt.BillPayment.getTips()));
                    // Grand total and per-person share are shown as a formatted amount, a space
                    // and the unit from AppStorage.getCurrencyUnit. Tips, total and rounded share
                    // are shown as bare numbers.
                    activity.binding.billSection.grandTotalText.setText(String.format("%s %s", NumberParser.format(evt.BillPayment.getGrandTotal()), AppStorage.getCurrencyUnit()));
                    activity.binding.billSection.totalText.setText(NumberParser.format(evt.BillPayment.Total));
                    activity.binding.billSection.eachText.setText(String.format("%s %s", NumberParser.format(evt.BillPayment.getEach()), AppStorage.getCurrencyUnit()));
                    activity.binding.billSection.roundedEachText.setText(NumberParser.format(evt.BillPayment.RoundedEach));
                    activity.setEditable(true);
                    return !total.isEmpty();
                }
                break;
            case 5:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(v);
                    final String tipsPercent = v.getText().toString();
                    final PartyEvent evt = activity.event;
                    // The parsed percent is passed through recalculate and the derived amounts are
                    // redrawn. The percent field itself is not rewritten, unlike the total in case
                    // 4.
                    evt.BillPayment.TipsPercent = NumberParser.parseNumber(tipsPercent, evt.BillPayment.TipsPercent);
                    evt.BillPayment.recalculate();
                    activity.binding.billSection.tipsText.setText(NumberParser.format(evt.BillPayment.getTips()));
                    activity.binding.billSection.grandTotalText.setText(String.format("%s %s", NumberParser.format(evt.BillPayment.getGrandTotal()), AppStorage.getCurrencyUnit()));
                    activity.binding.billSection.eachText.setText(String.format("%s %s", NumberParser.format(evt.BillPayment.getEach()), AppStorage.getCurrencyUnit()));
                    activity.binding.billSection.roundedEachText.setText(NumberParser.format(evt.BillPayment.RoundedEach));
                    activity.setEditable(true);
                    return !tipsPercent.isEmpty();
                }
                break;
            case 6:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(v);
                    final String tipsAmount = v.getText().toString();
                    final PartyEvent evt = activity.event;
                    evt.BillPayment.TipsAmount = NumberParser.parseNumber(tipsAmount, evt.BillPayment.TipsAmount);
                    evt.BillPayment.recalculate();
                    // The amount field is rewritten with the value that parseNumber returned,
                    // followed by every amount that depends on it.
                    activity.binding.billSection.tipsAmountText.setText(NumberParser.format(evt.BillPayment.TipsAmount));
                    activity.binding.billSection.tipsText.setText(NumberParser.format(evt.BillPayment.getTips()));
                    activity.binding.billSection.grandTotalText.setText(String.format("%s %s", NumberParser.format(evt.BillPayment.getGrandTotal()), AppStorage.getCurrencyUnit()));
                    activity.binding.billSection.eachText.setText(String.format("%s %s", NumberParser.format(evt.BillPayment.getEach()), AppStorage.getCurrencyUnit()));
                    activity.binding.billSection.roundedEachText.setText(NumberParser.format(evt.BillPayment.RoundedEach));
                    activity.setEditable(true);
                    return !tipsAmount.isEmpty();
                }
                break;
            case 7:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(v);
                    final String splitTo = v.getText().toString();
                    final PartyEvent evt = activity.event;
                    // The split count uses 1 as parseInt's second argument. Typing "4" stores 4,
                    // and after recalculate only the split count, per-person share and rounded
                    // share are redrawn.
                    evt.BillPayment.SplitTo = NumberParser.parseInt(splitTo, 1);
                    evt.BillPayment.recalculate();
                    activity.binding.billSection.splitToText.setText(String.valueOf(evt.BillPayment.SplitTo));
                    activity.binding.billSection.eachText.setText(String.format("%s %s", NumberParser.format(evt.BillPayment.getEach()), AppStorage.getCurrencyUnit()));
                    activity.binding.billSection.roundedEachText.setText(NumberParser.format(evt.BillPayment.RoundedEach));
                    activity.setEditable(true);
                    return !splitTo.isEmpty();
                }
                break;
            case 8:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(v);
                    final String roundedEach = v.getText().toString();
                    final PartyEvent evt = activity.event;
                    // The rounded share is set directly without calling recalculate, and only its
                    // own field is redrawn.
                    evt.BillPayment.RoundedEach = NumberParser.parseNumber(roundedEach, evt.BillPayment.RoundedEach);
                    activity.binding.billSection.roundedEachText.setText(NumberParser.format(evt.BillPayment.RoundedEach));
                    activity.setEditable(true);
                    return !roundedEach.isEmpty();
                }
                break;
            case 9:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    final String reminder = v.getText().toString();
                    final PartyEvent evt = activity.event;
                    // The reminder uses 30 as parseInt's second argument. Writing the parsed
                    // number back shows the stored value, so "45" stays "45".
                    evt.When.Reminder = NumberParser.parseInt(reminder, 30);
                    activity.binding.whenSection.reminderEdit.setText(String.valueOf(evt.When.Reminder));
                    activity.setEditable(true);
                    return !reminder.isEmpty();
                }
                break;
            case 10:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    final PartyEvent evt = activity.event;
                    evt.Where.ShopName = v.getText().toString();
                    activity.binding.whereSection.shopNameEdit.setText(evt.Where.ShopName);
                    activity.setEditable(true);
                    // The result checks the stored ShopName, which holds the same untrimmed text
                    // that was typed.
                    return !evt.Where.ShopName.isEmpty();
                }
                break;
            case 11:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(v);
                    final PartyEvent evt = activity.event;
                    // The place note is stored untrimmed. EventNoteFocusListener's default branch
                    // writes the same field whenever focus changes.
                    evt.Where.Note = v.getText().toString();
                    activity.setEditable(true);
                    return !evt.Where.Note.isEmpty();
                }
                break;
            case 13:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    String name = v.getText().toString();
                    activity.event.Name = name;
                    activity.binding.nameSection.nameEdit.setText(name);
                    // If the reason field is blank after trimming, it is prefilled with the new
                    // name. Only the view text changes here; event.Why is not touched.
                    String whyText = activity.binding.whySection.whyEdit.getText().toString().trim();
                    if (whyText.isEmpty()) activity.binding.whySection.whyEdit.setText(activity.event.Name);
                    activity.setEditable(true);
                    return !name.isEmpty();
                }
                break;
            case 14:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    String host = v.getText().toString();
                    activity.event.Host = host;
                    activity.binding.hostSection.hostNameEdit.setText(host);
                    activity.setEditable(true);
                    return !host.isEmpty();
                }
                break;
            case 12:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    AppStorage.hideKeyboard(v);
                    // Guests text is trimmed and, as in case 0, only the creator or host makes the
                    // screen editable.
                    final String who = v.getText().toString().trim();
                    activity.event.TextWho = who;
                    if (activity.event.isCreatedByMe() || activity.event.isHostedByMe()) {
                        activity.setEditable(true);
                    }
                    return !who.isEmpty();
                }
                break;
        }

        // This is reached with DONE or GO only for types outside 0 to 14, which have no case. The
        // committed text becomes the stored user name.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            AppStorage.hideKeyboard(v);
            final String userName = v.getText().toString();
            // The name is stored untrimmed, while the host-field check below trims.
            AppStorage.setUserName(userName);
            // The host name is filled from AppStorage.getUserName() only while the field is blank.
            if (activity.binding.hostSection.hostNameEdit.getText().toString().trim().isEmpty()) {
                activity.binding.hostSection.hostNameEdit.setText(AppStorage.getUserName());
            }
            activity.setEditable(true);
            // The result depends on AppStorage.getUserName(), not on the typed text.
            return !AppStorage.getUserName().isEmpty();
        }
        return false;
    }
}
