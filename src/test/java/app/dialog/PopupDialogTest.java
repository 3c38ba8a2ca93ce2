/*
 * Robolectric tests of PopupDialog and ToastManager. The first test checks that the green and red
 * buttons reach PopupCallback's onConfirm and onCancel, including in the single-button layout. The
 * second checks that ToastManager shows a message in the asking activity and removes it within
 * three seconds. It also checks that the manager does not keep a destroyed activity, so the
 * reopened screen gets its own toast.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galvator.tipcalculator.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PopupDialogTest {

    @Test
    public void buttonsReachTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // Each answer is appended in order, so the final list checks all three dialogs: the green
        // click, then red, then the single button.
        PopupCallback record = new PopupCallback() {
            @Override
            public void onConfirm() {
                answers.add("yes");
            }

            @Override
            public void onCancel() {
                answers.add("no");
            }
        };
        PopupDialog popup = new PopupDialog();
        popup.showWithOptions(activity, "Title", "Body", "Sure", "Nope", record);
        // getLatestDialog is the dialog shown most recently, so each lookup follows the show call
        // just before it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Body", ((TextView) dialog.findViewById(R.id.tv_popup_body)).getText().toString());
        dialog.findViewById(R.id.popup_buttons_green).performClick();
        // The dialog must dismiss itself after a button click.
        assertFalse(dialog.isShowing());

        popup.showWithOptions(activity, "Title", "Body", "Sure", "Nope", record);
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_red).performClick();

        // Fields are set directly, then buildFormattedView builds the view from them before
        // showDialog shows it; setting a field after the build would not reach the view.
        PopupDialog single = new PopupDialog();
        single.context = activity;
        single.singleButton = true;
        single.noText = "Restart";
        single.callback = record;
        single.buildFormattedView();
        single.showDialog();
        Dialog one = ShadowDialog.getLatestDialog();
        // With singleButton the green button is GONE. The remaining red one, labelled with noText,
        // still calls onCancel, which gives the third "no".
        assertEquals(View.GONE, one.findViewById(R.id.popup_buttons_green).getVisibility());
        one.findViewById(R.id.popup_buttons_red).performClick();
        assertEquals(List.of("yes", "no", "no"), answers);
    }

    @Test
    public void toastShowsOnTheAskingActivityThenHides() {
        // Clears the singleton so a manager left by an earlier test, and its activity, is not
        // reused.
        ToastManager.instance = null;
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ToastManager.getInstance(first.get()).showMessage("Saved");
        ShadowLooper.idleMainLooper();
        assertTrue(first.get().findViewById(R.id.txtExitBody).isShown());
        assertEquals("Saved", ((TextView) first.get().findViewById(R.id.txtExitBody)).getText().toString());
        // Moves the clock ahead three seconds; the toast view must be gone from the layout by
        // then.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(first.get().findViewById(R.id.txtExitBody));

        // The destroyed activity is not kept by the manager; a new activity of the same class (the
        // screen opened again) shows its own toast.
        WeakReference<Activity> destroyed = new WeakReference<>(first.pause().stop().destroy().get());
        first = null;
        // System.gc is only a request, so it is repeated up to 20 times until the weak reference
        // clears.
        for (int i = 0; i < 20 && destroyed.get() != null; i++) System.gc();
        // A cleared reference proves ToastManager holds no strong reference to the destroyed
        // activity.
        assertNull(destroyed.get());
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance is given the new activity, so the toast must appear in that activity's
        // layout.
        ToastManager.getInstance(second).showMessage("Again");
        ShadowLooper.idleMainLooper();
        assertEquals("Again", ((TextView) second.findViewById(R.id.txtExitBody)).getText().toString());
    }
}
