/*
 * Checks the home screen's local search. Two tips are saved on the device and a lower-case query
 * is submitted from the search box. Only the tip whose title contains the word, written in another
 * case, is listed and counted.
 */
package com.galvator.tipcalculator.velridor.component;

import static testing.Wait.awaitAdvancing;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipListItem;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    /** The home search panel finds the saved tips whose title matches, and counts them. */
    @Test
    public void localSearchFindsSavedTipByTitle() throws Exception {
        TipCalculatorActivity activity = Robolectric.buildActivity(TipCalculatorActivity.class).setup().get();
        SearchController search = activity.searchController;
        // Tips are saved only once the search controller has its local adapter.
        awaitAdvancing(() -> search.localAdapter != null);
        for (String title : new String[]{"Picnic at Zanzibar", "Dinner"}) {
            TipInfoCore tip = new TipInfoCore();
            tip.TipsId = UUID.randomUUID().toString();
            tip.EventTitle = title;
            tip.saveLocal();
        }

        // Tapping the hint text opens the search panel.
        activity.binding.hintText.performClick();
        search.views.searchInput.setText("zanzibar");
        // The search runs on the IME search action, the same one the keyboard's search key sends.
        search.views.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "zanzibar" matches "Picnic at Zanzibar" despite the case, but not "Dinner", so the label
        // counts 1.
        awaitAdvancing(() -> search.views.resultLabel.getText().toString().endsWith(": 1 items found"));
        assertEquals(1, search.localItems.size());
        assertEquals("Picnic at Zanzibar", ((TipListItem) search.localItems.get(0)).Title);
    }
}
