/*
 * Callbacks reporting a list position that was removed, inserted or changed.
 */
package app.tip.list;

public interface TipListChangeListener {
    void onItemRemoved(int position);
    void onItemInserted(int position);
    void onItemChanged(int position);
}
