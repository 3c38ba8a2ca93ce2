/*
 * Tests the home screen's tip lists with the server and helpers of TipCalculatorActivityTest. Each
 * test signs in, saves or publishes a tip through the editor's buttons, and opens the sync panel
 * from the navigation menu or the search from the hint. It then works a row or a prompt. saveTip,
 * confirm, onServer and row hold the shared steps, and every wait polls: file length, panel lists
 * and status text, or the server's rows for a tip id.
 */
package com.galvator.tipcalculator;

import static testing.Wait.await;
import static com.galvator.tipcalculator.TipCalculatorActivityTest.post;
import static com.galvator.tipcalculator.TipCalculatorActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tip.list.TipActionListener;

import com.galvator.tipcalculator.velridor.component.SyncStatusPanel;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipListItem;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen's tip lists: the local and cloud lists of the panel, a row's publish prompt, the
 * cloud search and the editor's unpublish prompt, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TipListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Delegating sets TipCalculatorActivityTest.base, which the statically imported post and
        // signIn rely on, as well as app.server.
        TipCalculatorActivityTest.startServer();
    }

    /** Names the tip in the editor and saves it to its local file (written off the main thread). */
    private static String saveTip(TipCalculatorActivity activity, String title) throws Exception {
        TipEventEditor editor = activity.tipEventEditor;
        activity.binding.titleInput.setText(title);
        activity.binding.titleInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ((View) activity.binding.controlsBinding.rightButton).performClick();
        File file = new File(editor.getTipFilePath());
        // Polls until the file has content; the returned id is that of the tip just saved.
        await(() -> file.length() > 0);
        return editor.TipsId;
    }

    private static void confirm() {
        // Idling the looper lets the prompt dialog show before its red button is clicked.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_buttons_red).performClick();
    }

    private static boolean onServer(String tipId) {
        // A tip counts as on the server when a lookup by its id returns exactly one row; a failed
        // request counts as not, so an await simply retries.
        try {
            return post("tips.php", "a=f&tipid=" + tipId).getJSONArray("rows").length() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    private static View row(RecyclerView list, int index) throws Exception {
        // Each poll idles the looper 20 ms so the list can lay out, until it has more than index
        // children; the child at index is then returned.
        await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.getChildCount() > index;
        });
        return list.getChildAt(index);
    }

    @Test
    public void localListShowsTheSavedTipAndOpensIt() throws Exception {
        TipCalculatorActivity activity = signIn("Fay");
        String id = saveTip(activity, "Picnic");
        // A new bill moves the editor off the saved tip, so opening it from the list is
        // observable.
        activity.createNewBill();
        ((View) activity.binding.navigationView.menuLocal).performClick();
        SyncStatusPanel panel = activity.syncStatusPanel;
        await(() -> panel.views.statusText.getText().toString().equals("Local: 1 items"));
        // Clicking the row must load that tip into the editor and close the panel.
        row((RecyclerView) panel.views.localList, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(id, activity.tipEventEditor.TipsId);
        assertEquals("Picnic", activity.tipEventEditor.EventTitle);
        assertFalse(panel.isShowing());
    }

    @Test
    public void rowPublishPromptSendsTheTip() throws Exception {
        TipCalculatorActivity activity = signIn("Gus");
        String id = saveTip(activity, "Brunch");
        ((View) activity.binding.navigationView.menuLocal).performClick();
        SyncStatusPanel panel = activity.syncStatusPanel;
        await(() -> panel.localTips.size() == 1);
        ((TipListItem) panel.localTips.get(0)).ShowDeleteConfirmation = true;
        // The row is rebound with ShowDeleteConfirmation set before its buttons are looked up.
        panel.localAdapter.refreshItem(0);
        row((RecyclerView) panel.views.localList, 0).findViewById(R.id.publishButton).performClick();
        confirm();
        await(() -> onServer(id));
    }

    @Test
    public void rowDeletePromptRemovesTheTip() throws Exception {
        TipCalculatorActivity activity = signIn("Ida");
        saveTip(activity, "Tea");
        File file = new File(activity.tipEventEditor.getTipFilePath());
        ((View) activity.binding.navigationView.menuLocal).performClick();
        SyncStatusPanel panel = activity.syncStatusPanel;
        await(() -> panel.localTips.size() == 1);
        int[] removed = {0};
        // The adapter's listener is replaced by one that only counts onRemoved calls, so the
        // delete must be reported exactly once.
        panel.localAdapter.listener = new TipActionListener() {
            @Override public void onSelected(int position) {}
            @Override public void onRemoved(int position) { removed[0]++; }
            @Override public void onDeleted(int position) {}
            @Override public void onInfoChanged(int position, TipInfoCore info) {}
        };
        ((TipListItem) panel.localTips.get(0)).ShowDeleteConfirmation = true;
        panel.localAdapter.refreshItem(0);
        row((RecyclerView) panel.views.localList, 0).findViewById(R.id.deleteButton).performClick();
        confirm();
        // Checked straight after confirm with no polling: the file, the list entry and the status
        // count are expected to be gone within the click.
        assertFalse(file.exists());
        assertEquals(1, removed[0]);
        assertEquals(0, panel.localTips.size());
        assertEquals("Local: 0 items", panel.views.statusText.getText().toString());
    }

    @Test
    public void publishedTipsListSearchAndUnpublish() throws Exception {
        TipCalculatorActivity activity = signIn("Hal");
        activity.binding.titleInput.setText("Sushi night");
        activity.binding.titleInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String id = activity.tipEventEditor.TipsId;
        ((TextView) activity.binding.summaryBinding.centerButton).performClick();
        confirm();
        await(() -> onServer(id));

        ((View) activity.binding.navigationView.menuCloud).performClick();
        SyncStatusPanel panel = activity.syncStatusPanel;
        // The cloud tab lists the one published tip, and the status shows 1/1.
        await(() -> panel.cloudTips.size() == 1);
        assertEquals("Sushi night", ((TipListItem) panel.cloudTips.get(0)).Title);
        assertEquals("Cloud: 1/1 items", panel.views.statusText.getText().toString());

        // The hint opens the search; a query is sent here by the close button, and later by the
        // keyboard's search action.
        activity.binding.hintText.performClick();
        activity.searchController.views.searchInput.setText("sushi");
        activity.searchController.views.closeButton.performClick();
        await(() -> activity.searchController.cloudItems.size() == 1);
        activity.searchController.views.searchInput.setText("pizza");
        activity.searchController.views.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no match leaves a first item that reports isNotFound rather than an empty
        // list.
        await(() -> !activity.searchController.cloudItems.isEmpty() && ((TipListItem) activity.searchController.cloudItems.get(0)).isNotFound());

        ((TextView) activity.binding.summaryBinding.leftButton).performClick();
        // The summary's left button unpublishes after the prompt; the server loses the row and the
        // editor's IsInCloud is cleared.
        confirm();
        await(() -> !onServer(id));
        assertFalse(activity.tipEventEditor.IsInCloud);
    }
}
