/*
 * Removes the tip at position from the list and then deletes its saved data. The adapter first
 * keeps the item as removedItem, drops it from items, notifies the removal and tells the listener.
 * After that, a tip with a non-empty TipsId that is local only, or whose creator is not the user,
 * has its file deleted. Any other such tip is removed from the cloud.
 */
package app.tip.list;


import com.galvator.libs.NoOpCallback;
import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipListItem;

import actions.ActionTask;
import adapter.RecyclerAdapter;
import holders.AdapterHolder;

public final class RemoveTipTask extends ActionTask {
    public final AdapterHolder owner;
    public final int position;

    public RemoveTipTask(AdapterHolder owner, int position) {
        super(29, 0);
        this.owner = owner;
        this.position = position;
    }

    @Override public void run() {
        RecyclerAdapter adapter = (RecyclerAdapter) owner.adapter;
        // removedItem must be read before remove. Afterwards, getItem(position) would return the
        // next row. position must be a valid index.
        adapter.removedItem = adapter.getItem(position);
        adapter.items.remove(position);
        adapter.notifyRemoved(position);
        if (adapter.listener != null) ((TipActionListener) adapter.listener).onRemoved(position);

        // Takes the tip details from the saved removedItem, because the item is no longer in the
        // list.
        TipInfoCore info = ((TipListItem) ((RecyclerAdapter) owner.adapter).removedItem).Detail;
        NoOpCallback callback = new NoOpCallback(28);
        // An empty TipsId means nothing was stored, so no file or cloud deletion is made.
        if (!info.TipsId.isEmpty()) {
            if (!info.IsInCloud || info.isNotCreator()) AppStorage.deletePath(info.getTipFilePath());
            else info.removeFromCloud(callback);
        }
    }
}
