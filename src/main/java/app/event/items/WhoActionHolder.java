/*
 * Builds the who list's action row holder. It binds the layout through DialogActionsBinding and
 * wires chatNowAction, delete and cancel to WhoClickListener indices 0, 1 and 2. It keeps the
 * adapter so the chat action can read the event's Uid.
 */
package app.event.items;

import android.widget.RelativeLayout;

import ui.binding.DialogActionsBinding;

public final class WhoActionHolder extends WhoBaseHolder
{
    public final WhoAdapter adapter;

    public WhoActionHolder(WhoAdapter adapter, RelativeLayout layout)
    {
        super(layout);

        this.adapter = adapter;

        DialogActionsBinding kotlinBinding = DialogActionsBinding.bindVariant(layout);
        kotlinBinding.chatNowAction.setOnClickListener(new WhoClickListener(this, 0));
        kotlinBinding.delete.setOnClickListener(new WhoClickListener(this, 1));
        kotlinBinding.cancel.setOnClickListener(new WhoClickListener(this, 2));
    }
}
