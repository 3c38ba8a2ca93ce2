/*
 * Opens a chat row's context menu on long press after storing the row's adapter position in
 * adapter.lastPosition. Returning true consumes the press, so no click follows.
 */
package app.chat;

import android.view.View;

import com.galvator.libs.FrameworkApplication;

public class ChatItemLongClickListener implements View.OnLongClickListener {
    public final ChatItemViewHolder holder;

    public ChatItemLongClickListener(ChatItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.adapter.lastPosition = holder.getAdapterPosition();
        FrameworkApplication.getCurrentActivity().openContextMenu((View) holder.views.userName);
        return true;
    }
}
