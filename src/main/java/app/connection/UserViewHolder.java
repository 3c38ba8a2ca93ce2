/*
 * Holds one user row: its adapter, the last bound user and its view binding. Tapping the row picks
 * that user; tapping the first view follows or unfollows.
 */
package app.connection;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.ui.user.UserInfo;

public final class UserViewHolder extends ViewHolderBase {
    public final UserListAdapter adapter;
    /**
     * An empty UserInfo until onBindViewHolder assigns the row's user.
     */
    public UserInfo user = new UserInfo();
    public final app.user.UserViews binding;

    public UserViewHolder(UserListAdapter adapter, RelativeLayout layout) {
        super(layout);
        this.adapter = adapter;
        binding = app.user.UserViews.bindProfile(layout);
        layout.setOnClickListener(new UserRowClickListener(this, 0));
        ((TextView) binding.firstView).setOnClickListener(new UserRowClickListener(this, 1));
    }
}
