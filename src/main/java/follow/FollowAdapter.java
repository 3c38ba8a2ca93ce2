/*
 * A follow list adapter that shows userList with userInfo as the rows' header user, once reload is
 * called.
 */
package follow;

import com.galvator.tipcalculator.ui.user.UserInfo;

import java.util.ArrayList;

/**
 * The follow screen's adapter: it shows the screen's userList for the user in userInfo.
 */
public final class FollowAdapter extends followers.FollowListAdapter {
    public ArrayList userList = new ArrayList<>();
    public UserInfo userInfo = new UserInfo();

    /** Shows userList again from the start. */
    public void reload() {
        // items now refers to the same list as userList rather than a copy, so later edits to
        // userList appear after the next notify.
        items = userList;
        rows.header = userInfo;
        notifyDataSetChanged();
    }
}
