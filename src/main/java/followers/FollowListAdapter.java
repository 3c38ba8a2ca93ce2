/*
 * Binds a follow list. Each row of connection_item shows a user's name, handle, brief info, avatar
 * and a connect or disconnect label. All row holders share one UserListAdapter, which gives them
 * their click handling.
 */
package followers;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import app.connection.UserListAdapter;
import app.connection.UserViewHolder;
import app.user.UserViews;

import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.user.UserInfo;

import java.util.ArrayList;

import network.RequestClient;

/**
 * The rows of a follow list: one connection_item per UserInfo in items.
 */
public class FollowListAdapter extends AdapterBase {
    /**
     * Must hold only UserInfo objects, since onBindViewHolder casts each element.
     */
    public ArrayList items = new ArrayList<>();
    /** Gives the rows their click handling; its header is the user whose list this is. */
    public final UserListAdapter rows = new UserListAdapter();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        UserViewHolder holder = (UserViewHolder) viewHolder;
        UserInfo info = (UserInfo) items.get(position);
        holder.user = info;
        // The button reads connect when IFollowed is false and disconnect otherwise. The handle
        // line for Username sam and IdNo 17 reads "@sam/17".
        UserViews binding = holder.binding;
        ((TextView) binding.callbackHost).setText(info.Name);
        ((TextView) binding.firstView).setText(!info.IFollowed ? R.string.connect : R.string.disconnect);
        ((TextView) binding.userName).setText(String.format("@%s/%s", info.Username, info.IdNo));
        ((TextView) binding.extra).setText(info.BriefInfo);
        // Glide loads the avatar with the shared avatar options, centre-cropped. The request is
        // tied to the row view's context.
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(info.Avatar).apply(RequestClient.avatarOptions()).centerCrop()
                .into((ImageView) binding.secondary);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        UserViews binding = UserViews.bindProfile(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.connection_item, parent, false));
        // Every holder receives the same rows object, so all row clicks go through that one
        // UserListAdapter and its header.
        return new UserViewHolder(rows, (RelativeLayout) binding.root);
    }
}
