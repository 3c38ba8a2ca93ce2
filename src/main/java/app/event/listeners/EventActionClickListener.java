/*
 * Turns taps on the event screen into edits of the activity's event and its views, choosing the
 * action by the integer mode fixed at construction. Most modes change a field of activity.event,
 * redraw the matching bill, when or where views, and then call setEditable(true). Other modes open
 * the camera, a photo gallery, a date or time picker, a chat or the phone dialer. The date and
 * time pickers pass their results to EventDateListener and EventTimeListener, which write them
 * into event.When. Only mode 1 posts work to the main handler, as an EventActionRunnable.
 */
package app.event.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.event.objects.FoodItem;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;

import core.CameraHelper;
import app.datetime.DateUtils;
import app.dialog.PopupDialog;
import gallery.GalleryFragment;
import ads.loader.ResourceUtils;
import numbers.NumberParser;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * One instance serves one control, and many are built with different modes; both fields are final,
 * so a listener's action never changes after construction.
 */
public final class EventActionClickListener implements View.OnClickListener {
    public final int mode;
    public final EventActivity activity;

    public EventActionClickListener(EventActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // These two are set only by the last branch of mode 1, which breaks out of the switch;
        // every other path returns first, so the post at the end of the method runs only for that
        // branch.
        Handler handler;
        Runnable eventActionRunnable;
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                // Linked or read-only events skip the save prompt and post runnable mode 6. An
                // editable event with unsaved changes gets the dialog, and a clean one posts mode
                // 7.
                if (this.activity.event.Linked || this.activity.readOnly) {
                    AppUtils.getMainHandler().post(new EventActionRunnable(this.activity, 6));
                    return;
                } else if (this.activity.event.isDirty()) {
                    // The dialog offers save or quit anyway, and the choice goes to
                    // EventDialogAction mode 2.
                    new PopupDialog().showSimple(this.activity, this.activity.getString(R.string.quit_event), this.activity.getString(R.string.quit_event_body_ask), this.activity.getString(R.string.save), this.activity.getString(R.string.still_quit), new EventDialogAction(this.activity, 2));
                    return;
                } else {
                    handler = AppUtils.getMainHandler();
                    eventActionRunnable = new EventActionRunnable(this.activity, 7);
                    break;
                }
            case 2:
                b2_2.logEventValue("event_food_add", "", "event");
                // Appends a new, empty FoodItem to Foods.
                this.activity.event.Foods.addItem(new FoodItem());
                this.activity.setEditable(true);
                return;
            case 3: {
                // Camera modes 3, 8 and 15 differ only in captureType and target folder. They get
                // the uid from getOrCreateUid, whereas the gallery modes read event.Uid as it
                // stands. captureType is set on the shared CameraHelper instance before
                // openCamera, so it is already in place when the camera opens.
                CameraHelper container = CameraHelper.getInstance();
                String uid = this.activity.event.getOrCreateUid();
                container.captureType = "food";
                container.openCamera(this.activity.editLauncher, new String[]{AppFiles.foodPhotosFolder(uid)});
                return;
            }
            case 4:
                // Gallery modes 4, 9 and 16 open a GalleryFragment on the matching photo folder
                // and hand it this event. pendingPath is copied from albumName after construction,
                // so it takes whatever the constructor stored there.
                GalleryFragment foodGallery = new GalleryFragment(AppFiles.foodPhotosFolder(this.activity.event.Uid));
                foodGallery.partyEvent = this.activity.event;
                foodGallery.pendingPath = foodGallery.albumName;
                foodGallery.show(this.activity.getSupportFragmentManager(), "GalleryFragment");
                return;
            case 5:
                // view must be the notes EditText itself, or the cast throws ClassCastException;
                // its whole text replaces Notes.
                this.activity.event.BillPayment.Notes = ((EditText) view).getText().toString();
                this.activity.setEditable(true);
                return;
            case 6:
                b2_2.logEventValue("event_bill_check", "", "event");
                this.activity.calculateBill();
                this.activity.setEditable(true);
                return;
            case 7:
                b2_2.logEventValue("event_bill_pay", "", "event");
                // The displayed text and the stored BillingDate come from two separate reads of
                // the current time.
                this.activity.binding.billSection.paymentDate.setText(DateUtils.getCurrentDateTime());
                this.activity.event.BillPayment.BillingDate = System.currentTimeMillis();
                this.activity.setEditable(true);
                return;
            case 8: {
                b2_2.logEventValue("event_bill_camera", "", "event");
                CameraHelper container = CameraHelper.getInstance();
                String uid = this.activity.event.getOrCreateUid();
                container.captureType = "bill";
                container.openCamera(this.activity.editLauncher, new String[]{AppFiles.billPhotosFolder(uid)});
                return;
            }
            case 9:
                b2_2.logEventValue("event_bill_gallery", "", "event");
                GalleryFragment billGallery = new GalleryFragment(AppFiles.billPhotosFolder(this.activity.event.Uid));
                billGallery.partyEvent = this.activity.event;
                billGallery.pendingPath = billGallery.albumName;
                billGallery.show(this.activity.getSupportFragmentManager(), "GalleryFragment");
                return;
            case 10:
                // Does nothing while the bill checkbox is unchecked.
                if (this.activity.binding.billSection.billCheckBox.isChecked()) {
                    PartyEvent partyEvent = this.activity.event;
                    // Copies the food total into the bill and recalculates before any label is
                    // drawn, because the grand total, per-person and rounded amounts are read
                    // after recalculate. The labels that carry a currency show the formatted
                    // amount, a space, then AppStorage.getCurrencyUnit().
                    partyEvent.BillPayment.Total = partyEvent.Foods.getTotalPrice();
                    partyEvent.BillPayment.recalculate();
                    this.activity.binding.billSection.totalLabel.setText(String.format("%s %s", NumberParser.formatAmount(partyEvent.BillPayment.getGrandTotal()), AppStorage.getCurrencyUnit()));
                    this.activity.binding.billSection.totalField.setText(NumberParser.formatAmount(partyEvent.BillPayment.Total));
                    this.activity.binding.billSection.eachLabel.setText(String.format("%s %s", NumberParser.formatAmount(partyEvent.BillPayment.getEach()), AppStorage.getCurrencyUnit()));
                    this.activity.binding.billSection.roundedEachLabel.setText(NumberParser.formatAmount(partyEvent.BillPayment.RoundedEach));
                    this.activity.setEditable(true);
                    return;
                }
                return;
            case 11:
                // view must be the tip CheckBox. The toggle is set to the opposite state, and the
                // percent field is enabled only while the checkbox is unchecked. When it is
                // checked, the percent becomes 0 and the amount field's Done action runs.
                boolean isChecked = ((CheckBox) view).isChecked();
                this.activity.binding.billSection.tipToggle.setChecked(!isChecked);
                this.activity.binding.billSection.tipPercentField.setEnabled(!isChecked);
                if (isChecked) {
                    this.activity.event.BillPayment.TipsPercent = 0.0d;
                    // Fires the field's Done action as if the user had confirmed it.
                    this.activity.binding.billSection.tipAmountField.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    return;
                }
                return;
            case 12:
                // This mirrors mode 11: the checkbox is forced to the opposite of the toggle, and
                // the percent field follows the toggle.
                boolean toggleChecked = ((CheckBox) view).isChecked();
                this.activity.binding.billSection.tipCheckBox.setChecked(!toggleChecked);
                // Unchecking the toggle zeroes TipsPercent, so the amount counts. Checking it keeps
                // the value and re-reads the field.
                this.activity.event.BillPayment.TipsPercent = toggleChecked ? this.activity.event.BillPayment.TipsPercent : 0.0d;
                this.activity.binding.billSection.tipPercentField.setEnabled(toggleChecked);
                if (toggleChecked) {
                    this.activity.binding.billSection.tipPercentField.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    return;
                }
                return;
            case 13:
                if (this.activity.binding.billSection.splitCheckBox.isChecked()) {
                    // The split count comes from the number of people in Who. It is written to the
                    // label and then parsed back into SplitTo, so four guests show "4" and give
                    // SplitTo 4. Each parse passes the field's current stored value as its
                    // fallback argument.
                    this.activity.binding.billSection.splitLabel.setText(String.valueOf(this.activity.event.Who.getItemCount()));
                    this.activity.event.BillPayment.Total = NumberParser.parseAmount(this.activity.binding.billSection.totalField.getText().toString(), this.activity.event.BillPayment.Total);
                    this.activity.event.BillPayment.SplitTo = NumberParser.parseInt(this.activity.binding.billSection.splitLabel.getText().toString(), this.activity.event.BillPayment.SplitTo);
                    this.activity.event.BillPayment.RoundedEach = NumberParser.parseAmount(this.activity.binding.billSection.roundedEachLabel.getText().toString(), this.activity.event.BillPayment.RoundedEach);
                    this.activity.event.BillPayment.Notes = this.activity.binding.billSection.notesField.getText().toString();
                    // recalculate runs only after every input, Notes included, has been copied in,
                    // and the labels are redrawn after it.
                    this.activity.event.BillPayment.recalculate();
                    this.activity.binding.billSection.totalField.setText(NumberParser.formatAmount(this.activity.event.BillPayment.Total));
                    this.activity.binding.billSection.totalLabel.setText(String.format("%s %s", NumberParser.formatAmount(this.activity.event.BillPayment.getGrandTotal()), AppStorage.getCurrencyUnit()));
                    this.activity.binding.billSection.eachLabel.setText(String.format("%s %s", NumberParser.formatAmount(this.activity.event.BillPayment.getEach()), AppStorage.getCurrencyUnit()));
                    this.activity.binding.billSection.roundedEachLabel.setText(NumberParser.formatAmount(this.activity.event.BillPayment.RoundedEach));
                    this.activity.setEditable(true);
                    return;
                }
                return;
            case 14:
                this.activity.event.Satisfaction.Note = ((EditText) view).getText().toString();
                this.activity.setEditable(true);
                return;
            case 15: {
                b2_2.logEventValue("event_review_camera", "", "event");
                CameraHelper container = CameraHelper.getInstance();
                String uid = this.activity.event.getOrCreateUid();
                container.captureType = "review";
                container.openCamera(this.activity.editLauncher, new String[]{AppFiles.reviewPhotosFolder(uid)});
                return;
            }
            case 16:
                b2_2.logEventValue("event_review_gallery", "", "event");
                GalleryFragment reviewGallery = new GalleryFragment(AppFiles.reviewPhotosFolder(this.activity.event.Uid));
                reviewGallery.partyEvent = this.activity.event;
                reviewGallery.pendingPath = reviewGallery.albumName;
                reviewGallery.show(this.activity.getSupportFragmentManager(), "GalleryFragment");
                return;
            case 17:
                // view is the tapped mark TextView. Its text is parsed as the mark, with 3 passed
                // as the fallback, and then the marks display is refreshed.
                this.activity.event.Satisfaction.Marks = NumberParser.parseInt(((TextView) view).getText().toString(), 3);
                this.activity.updateSatisfactionMarks();
                this.activity.setEditable(true);
                return;
            case 18:
                // The picker opens on the stored start day. Calendar.MONTH is zero-based, which is
                // what DatePickerDialog expects.
                GregorianCalendar startDate = new GregorianCalendar();
                startDate.setTimeInMillis(this.activity.event.When.Date);
                // The start picker uses listener mode 1 and the end picker uses mode 0.
                new DatePickerDialog(this.activity, new EventDateListener(this.activity, 1), startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 19:
                GregorianCalendar endDate = new GregorianCalendar();
                endDate.setTimeInMillis(this.activity.event.When.DateTo);
                new DatePickerDialog(this.activity, new EventDateListener(this.activity, 0), endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 20:
                // The start time picker runs in 24-hour mode and is seeded by splitting
                // getValidTime at the colon, so "09:15" opens at 9 and 15; 18 and 30 are the parse
                // fallbacks. Listener mode 0 writes the start time, and mode 1 in the next case
                // writes the end time.
                new TimePickerDialog(this.activity, new EventTimeListener(this.activity, 0), NumberParser.parseInt(this.activity.event.When.getValidTime().split(":")[0], 18), NumberParser.parseInt(this.activity.event.When.getValidTime().split(":")[1], 30), true).show();
                return;
            case 21:
                new TimePickerDialog(this.activity, new EventTimeListener(this.activity, 1), NumberParser.parseInt(this.activity.event.When.getValidTimeTo().split(":")[0], 18), NumberParser.parseInt(this.activity.event.When.getValidTimeTo().split(":")[1], 30), true).show();
                return;
            case 22:
                this.activity.event.When.setReminderEnabled(this.activity.binding.whenSection.allDayCheck.isChecked());
                this.activity.setEditable(true);
                return;
            case 23:
                // Forwards the tap to locationButton, so that button's own click listener runs.
                this.activity.binding.whereSection.locationButton.performClick();
                return;
            case 24:
                try {
                    b2_2.logEventValue("event_where_pick_map", "", "event");
                    // preselect receives the stored location before showCountryPicker runs. If any
                    // of these steps throws, the exception is printed, the click ends, and
                    // setEditable is skipped.
                    this.activity.bottomSheet.preselect(this.activity.event.Where.Location);
                    this.activity.bottomSheet.showCountryPicker();
                    this.activity.setEditable(true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 25:
                try {
                    b2_2.logEventValue("event_where_map", "", "event");
                    // Joins the shop name and the location text and passes them to
                    // ResourceUtils.log. Any exception here is only printed.
                    ResourceUtils.log(String.format("%s %s", this.activity.event.Where.ShopName, this.activity.event.Where.Location.toString()));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 26:
                this.activity.layoutState = 3;
                this.activity.openChatConnection();
                return;
            case 27:
                b2_2.logEventValue("event_chat_with_shop", "", "event");
                ChatActivity.start(this.activity.event.Where.Contact.Id, new String[]{"mytreat://event/" + this.activity.event.Uid});
                return;
            case 28:
                try {
                    // ACTION_DIAL only fills the dialer with the number and places no call. The
                    // call to logEventValue runs only if startActivity did not throw, for example
                    // when no app handles the intent.
                    activity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", activity.event.Where.PhoneNo, null)));
                    b2_2.logEventValue("event_call", "", "event");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Any mode outside 0 to 28 toggles Where.Called. showToggleState receives the new
                // value, which is computed before the field is flipped on the next lines.
                AppUtils.showToggleState(view, !this.activity.event.Where.Called);
                PartyEvent event = this.activity.event;
                event.Where.Called = !event.Where.Called;
                this.activity.setEditable(true);
                return;
        }
        // Reached only from the branch of mode 1 for an event with no unsaved changes.
        handler.post(eventActionRunnable);
    }
}
