/*
 * Handles ConnectionActivity clicks: index 0 acts as back, and any other index reveals the search
 * field.
 */
package app.connection;

import android.view.View;

import com.galvator.tipcalculator.ui.connections.ConnectionActivity;

public final class ConnectionClickListener implements View.OnClickListener {
    public final int index;
    public final ConnectionActivity activity;

    public ConnectionClickListener(ConnectionActivity connectionActivity, int index) {
        this.index = index;
        this.activity = connectionActivity;
    }

    @Override
    public final void onClick(View v) {
        // Only index 0 goes back; every other value, not just 1, shows the search field.
        switch (this.index) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.binding.searchField.setVisibility(View.VISIBLE);
                return;
        }
    }
}
