/*
 * Holds the participant list's items, list view and adapter as plain public fields that its users
 * fill in.
 */
package container;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The editor's participant list: its items, the list view and the adapter (also swipeAdapter, for the swipe
 * callback).
 */
public final class ItemListContainer extends SwipeAdapterHolder {
    public Object owner;
    public ArrayList items;
    public RecyclerView listView;
    public Object adapter;

    /**
     * Counts 0 while items is still null, so callers can ask for the size before the list is set.
     */
    public final int size() {
        return items == null ? 0 : items.size();
    }
}
