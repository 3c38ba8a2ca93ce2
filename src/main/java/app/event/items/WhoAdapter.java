/*
 * Adapts a list of WhoItem entries for a RecyclerView, showing each as an editable guest row or,
 * when its ShowDeleteConfirmation flag is set, as an action row with chat, delete and cancel. Each
 * created holder receives the adapter's eventHandler, which its click listeners use to reach the
 * EventActivity, and actionListener as its callbacks. On bind, each holder is reset, given its
 * item, filled in if it is a guest row, and then refreshed so its toggle views match the item's
 * flags.
 */
package app.event.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import app.connection.CallbackDispatcher;

import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.event.objects.WhoItem;

import java.util.ArrayList;

import links.UriFactory;
import login.GuestRowListener;
import network.RequestClient;
import ui.binding.DialogActionsBinding;

public final class WhoAdapter extends AdapterBase
{
    /**
     * The chat actions of both row kinds read this object's Uid to build the event URI.
     */
    public EventCoreInfo eventInfo = new EventCoreInfo();
    public ArrayList whoItems = new ArrayList<>();
    public WhoActionCallback callbacks;
    /**
     * This field has no initializer. Holders created while it is null receive null, and their
     * toggle taps then skip notifying the activity.
     */
    public CallbackDispatcher eventHandler;
    public WhoItem newWho = new WhoItem();
    /**
     * Every holder's callbacks point at this GuestRowListener.
     */
    public final GuestRowListener actionListener = new GuestRowListener(25, this);

    public WhoAdapter(ArrayList arrayList)
    {
        // The caller's list is kept as is, so later changes to it show up in getItemCount.
        this.whoItems = arrayList;
    }

    @Override
    public final int getItemCount()
    {
        return this.whoItems.size();
    }

    // View type 1 is the delete confirmation row
    @Override
    public final int getItemViewType(int position)
    {
        ArrayList items = this.whoItems;
        // An empty list gives type 0 without being indexed.
        if (items.size() == 0) {
            return 0;
        } else if (((WhoItem) items.get(position)).ShowDeleteConfirmation) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position)
    {
        WhoBaseHolder holder = (WhoBaseHolder) viewHolder;
        ArrayList items = this.whoItems;
        // reset turns all four toggle views off before the item is attached, and refresh then
        // shows the item's own flags, so a recycled holder does not keep the previous entry's
        // state.
        if (items.size() != 0) {
            holder.reset();
            WhoItem whoItem = (WhoItem) items.get(position);
            holder.item = whoItem;
            if (holder instanceof WhoItemHolder) {
                WhoItemHolder whoHolder = (WhoItemHolder) holder;
                int visibility;
                // Registered entries (Id > 0) get View.VISIBLE, which shows the avatar card. Others, for
                // example Id 0, get View.INVISIBLE, which hides it but keeps its layout space.
                if (whoHolder.item.Id > 0) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.INVISIBLE;
                }
                whoHolder.avatarCard.setVisibility(visibility);
                // Glide requests the avatar for every guest row, including unregistered entries
                // whose card is hidden.
                com.bumptech.glide.Glide.with(holder.itemView.getContext())
                        .load(UriFactory.avatarUri(whoItem.Uid))
                        .apply(RequestClient.avatarOptions())
                        .into(whoHolder.avatar);
                whoHolder.nameField.setText(whoItem.Name);
                // The chat button follows the same Id > 0 rule as the avatar card, so unregistered
                // entries cannot start a chat from this row.
                boolean isRegistered = whoHolder.item.Id > 0;
                whoHolder.chatButton.setEnabled(isRegistered);
            }
            holder.refresh();
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType)
    {
        Context context = recyclerView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        WhoBaseHolder holder;

        if (viewType == 0) {
            View item = inflater.inflate(R.layout.who_item, null, false);
            // Each required child id is checked in order, and index holds the id under test, so
            // the exception names the first missing view. For example, a layout lacking chatNow
            // stops with index equal to R.id.chatNow.
            int index = R.id.answer;
            if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.answer) != null) {
                index = R.id.attendance;
                if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.attendance) != null) {
                    index = R.id.avatar;
                    if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.avatar) != null) {
                        index = R.id.box_status;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.box_status) != null) {
                            index = R.id.cardAvatar;
                            if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.cardAvatar) != null) {
                                index = R.id.chatNow;
                                if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.chatNow) != null) {
                                    index = R.id.check;
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.check) != null) {
                                        index = R.id.invite;
                                        if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.invite) != null) {
                                            index = R.id.name;
                                            if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.name) != null) {
                                                index = R.id.paid;
                                                if (androidx.viewbinding.ViewBindings.findChildViewById(item, R.id.paid) != null) {
                                                    holder = new WhoItemHolder(this, (RelativeLayout) item);
                                                    holder.eventHandler = this.eventHandler;
                                                    holder.callbacks = this.actionListener;
                                                    return holder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = item.getResources().getResourceName(index);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Non-zero view types get the action layout. It is bound through DialogActionsBinding
        // without id checks here, and its root becomes the holder's layout.
        View actionView = inflater.inflate(R.layout.who_item_action, null, false);
        DialogActionsBinding kotlinBinding = DialogActionsBinding.bindVariant(actionView);
        holder = new WhoActionHolder(this, kotlinBinding.root);
        holder.eventHandler = this.eventHandler;
        holder.callbacks = this.actionListener;

        return holder;
    }
}
