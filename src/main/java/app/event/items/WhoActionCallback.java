/*
 * Position-keyed callbacks for a guest row's delete confirm or cancel, edits and additions;
 * additions do nothing by default.
 */
package app.event.items;

public interface WhoActionCallback
{
    void onDeleteConfirmed(int position);

    void onItemChanged(int position);

    void onDeleteCancelled(int position);

    default void onItemAdded(int position) {
    }
}
