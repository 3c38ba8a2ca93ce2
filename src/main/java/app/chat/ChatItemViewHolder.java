/*
 * Holds one chat row's views and the message it shows. The constructor wires the user name for
 * toggle clicks (mode 1), long click and context menu. It wires the extra view to open the other
 * participant's profile (mode 0). The context menu inflates chat_item through the current activity
 * and records the row position in adapter.lastPosition for the menu action that follows.
 */
package app.chat;

import android.view.ContextMenu;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.inbox.ChatItemObject;

import app.user.UserViews;

public class ChatItemViewHolder extends RecyclerView.ViewHolder
        implements View.OnCreateContextMenuListener {

    public final ChatAdapter adapter;
    public final UserViews views;
    /**
     * Starts as an empty ChatItemObject, so the listeners and menu code never dereference null
     * before another item is assigned.
     */
    public ChatItemObject item = new ChatItemObject();


    public ChatItemViewHolder(ChatAdapter adapter, ConstraintLayout layout) {
        super(layout);

        this.adapter = adapter;
        this.views = UserViews.bindMessage(layout);
        ((View) this.views.userName).setOnCreateContextMenuListener(this);
        ((View) this.views.extra).setOnClickListener(new ChatItemClickListener(this, 0));
        ((View) this.views.userName).setOnLongClickListener(new ChatItemLongClickListener(this));
        ((View) this.views.userName).setOnClickListener(new ChatItemClickListener(this, 1));
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        FrameworkApplication.getCurrentActivity()
                .getMenuInflater().inflate(R.menu.chat_item, menu);

        // Delete is removed when ToIdNo equals AppStorage.getIdNo(), so it stays only on messages sent from
        // that id.
        boolean otherUser = item.ToIdNo == AppStorage.getIdNo();

        if (otherUser)
            menu.removeItem(R.id.action_delete_message);

        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has no adapter
        // position, so lastPosition can end up -1.
        adapter.lastPosition = getAdapterPosition();
    }

}
