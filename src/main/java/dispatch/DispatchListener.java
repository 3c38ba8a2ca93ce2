/*
 * Handles a tap in an options list as single choice. The tapped row becomes the only checked one,
 * the list is redrawn, and the adapter's listener is told the position.
 */
package dispatch;

import app.connection.UserListAdapter;

import publicity.PublicityItem;
import publicity.PublicityListener;
import selection.OnItemSelectedListener;

/**
 * Row listeners; kind 26 makes the tapped option of an options list (a UserListAdapter) the only
 * checked one and tells the adapter's listener.
 */
public final class DispatchListener implements PublicityListener {
    public final int kind;
    public final Object target;

    public DispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onOptionClicked(int position) {
        UserListAdapter adapter = (UserListAdapter) target;
        // A position outside the list, such as -1 or one equal to the size, leaves every row as it
        // was and calls no listener.
        if (position < 0 || position >= adapter.items.size()) return;
        // With three rows and position 1, checked ends up false, true, false.
        for (int i = 0; i < adapter.items.size(); i++) {
            ((PublicityItem) adapter.items.get(i)).checked = i == position;
        }
        adapter.notifyDataSetChanged();
        // Only an OnItemSelectedListener is told. A listener of another type, or null, gets no
        // call.
        if (adapter.listener instanceof OnItemSelectedListener) {
            ((OnItemSelectedListener) adapter.listener).onItemSelected(position);
        }
    }
}
