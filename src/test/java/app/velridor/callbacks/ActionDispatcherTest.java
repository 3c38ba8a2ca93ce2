/*
 * Wires a visibility panel, an adapter over the same two option rows, and an ActionDispatcher by
 * hand, with no activity. It then checks that an option click on the adapter's item listener
 * updates the panel.
 */
package app.velridor.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.connection.UserListAdapter;

import com.galvator.tipcalculator.ui.PanelViews;

import dispatch.DispatchListener;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import publicity.Visibility;
import publicity.VisibilityOption;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    /** The event's visibility panel: a tapped row becomes the panel's choice. */
    @Test
    public void tappedVisibilityRowBecomesThePanelsChoice() {
        ArrayList<VisibilityOption> rows = new ArrayList<>();
        rows.add(new VisibilityOption(Visibility.ONLY_ME, true, 0, 0, "Only me", ""));
        rows.add(new VisibilityOption(Visibility.PUBLIC, false, 0, 0, "Public", ""));
        // The panel is built with ONLY_ME, which matches the first row, the one flagged true. A
        // later PUBLIC value therefore shows that the click changed something.
        PanelViews panel = new PanelViews(null, null, null, null, rows, null, null, Visibility.ONLY_ME, null, null, null, 15);
        UserListAdapter adapter = new UserListAdapter(rows);
        // The dispatcher is built around the same panel the test inspects afterwards.
        adapter.listener = new ActionDispatcher(13, panel);
        panel.g = adapter;

        ((DispatchListener) adapter.itemListener).onOptionClicked(1);
        // Index 1 is the "Public" row. assertSame requires the panel to hold that very object, not
        // an equal copy.
        assertSame(rows.get(1), panel.j);
        assertEquals(Visibility.PUBLIC, panel.i);
    }
}
