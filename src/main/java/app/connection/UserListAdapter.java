/*
 * Backs a RecyclerView in one of two fixed modes chosen by constructor: user rows, filled and
 * cleared by the list-response callbacks, or publicity options from a list the caller passes in.
 * onCreateViewHolder inflates the row layout for the mode and onBindViewHolder copies one item
 * into it. User rows are tapped through UserRowClickListener, which reads itemListener here.
 * Publicity rows report picks to that same itemListener, which the list constructor sets.
 */
package app.connection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.user.UserInfo;

import java.util.ArrayList;

import network.RequestClient;

public final class UserListAdapter extends AdapterBase {
    public Object header;
    // 0 lists users, 1 lists publicity options.
    public final int viewType;
    /**
     * Holds UserInfo objects in user mode and PublicityItem objects in publicity mode; binding
     * casts by mode, so mixing types fails.
     */
    public ArrayList items;
    /**
     * Set by the list constructor for publicity rows. In user mode it is set from outside and read
     * as ConnectionCallbacks, and row taps do nothing while it is null.
     */
    public Object itemListener;
    // Told which publicity option was picked.
    public Object listener;

    public UserListAdapter() {
        super();
        viewType = 0;
        // Starts empty; the response callbacks clear it and call notifyDataSetChanged as pages
        // arrive.
        items = new ArrayList<>();
    }

    public UserListAdapter(ArrayList items) {
        super();
        viewType = 1;
        itemListener = new dispatch.DispatchListener(26, this);
        // The caller's list is kept by reference, so later changes to it show after refresh.
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        // Branches on the adapter's mode rather than the per-row itemViewType, so all rows in one
        // adapter share a layout.
        switch (viewType) {
            case 0:
                {
                    UserViewHolder holder = (UserViewHolder) viewHolder;
                    UserInfo info = (UserInfo) items.get(position);
                    // Storing the user on the holder lets its click listeners act on the row as
                    // last bound.
                    holder.user = info;
                    app.user.UserViews binding = holder.binding;
                    ((TextView) binding.callbackHost).setText(info.Name);
                    ((TextView) binding.firstView).setText(!info.IFollowed ? R.string.connect : R.string.disconnect);
                    ((TextView) binding.userName).setText(String.format("@%s/%s", info.Username, Integer.valueOf(info.IdNo)));
                    ((TextView) binding.extra).setText(info.BriefInfo);
                    ((TextView) binding.callbackHost).setText(info.Name);
                    // Glide loads the avatar asynchronously with the shared avatar options,
                    // center-cropped into the secondary view.
                    com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(info.Avatar).apply(RequestClient.avatarOptions()).centerCrop()
                            .into((ImageView) binding.secondary);
                    return;
                }
            default:
                {
                    publicity.PublicityViewHolder itemHolder = (publicity.PublicityViewHolder) viewHolder;
                    publicity.PublicityItem item = (publicity.PublicityItem) items.get(position);
                    itemHolder.item = item;
                    boolean checked = item.checked;
                    // Checked state is reapplied on every bind, so a recycled row never keeps
                    // another item's state.
                    itemHolder.checkButton.setChecked(checked);
                    itemHolder.iconView.setImageResource(item.iconRes);
                    itemHolder.titleView.setText(item.title);
                    itemHolder.detailView.setText(item.detail);
                    return;
                }
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView parent, int itemViewType) {
        switch (viewType) {
            case 0:
                {
                    // Inflated against the list for its layout size; the RecyclerView attaches it later.
                    app.user.UserViews binding = app.user.UserViews.bindProfile(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.connection_item, parent, false));
                    RelativeLayout layout;
                    // Both branches cast the root to RelativeLayout, so the binding kind does not
                    // change the result.
                    switch (binding.kind) {
                        case 2:
                            layout = (RelativeLayout) binding.root;
                            break;
                        default:
                            layout = (RelativeLayout) binding.root;
                            break;
                    }
                    return new UserViewHolder(this, layout);
                }
            default:
                {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.publicity_item, parent, false);
                    // viewId tracks the child being checked, so the exception names the first
                    // missing one, e.g. R.id.icon when the icon is absent.
                    int viewId = R.id.check;
                    if ((RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.check) != null) {
                        viewId = R.id.des;
                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.des) != null) {
                            viewId = R.id.icon;
                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.icon) != null) {
                                viewId = R.id.name;
                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.name) != null) {
                                    ConstraintLayout layout = (ConstraintLayout) itemView;
                                    publicity.PublicityViewHolder holder = new publicity.PublicityViewHolder(layout);
                                    // Every publicity holder shares the adapter's itemListener.
                                    holder.listener = (publicity.PublicityListener) itemListener;
                                    return holder;
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId));
                    throw new NullPointerException(message);
                }
        }
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
