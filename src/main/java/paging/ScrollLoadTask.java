/*
 * When a load-more page arrives, clears the busy flag of the screen behind the endless scroll
 * listener, so that screen can start another load. The screen is listener.target, cast by kind.
 */
package paging;

import callback.ActionCallback;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.follow.FollowActivity;
import com.galvator.tipcalculator.velridor.component.EndlessScrollListener;
import events.live.BookmarkListFragment;
import events.live.EventsFragment;
import events.live.LiveFragment;

/**
 * A load-more page has arrived: the screen may load the next one. kind names the screen: 2
 * connections, 3 follows, 4 bookmarks, 5 live events, 6 events. count is the list's size before
 * the page.
 */
public final class ScrollLoadTask implements ActionCallback {
    public final EndlessScrollListener listener;
    public final int count;
    public final int kind;

    public ScrollLoadTask(EndlessScrollListener listener, int count, int kind) {
        this.listener = listener;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public final void onAction() {
        Object target = listener.target;
        // Each branch casts target to its kind's screen class, so a target of another class throws
        // ClassCastException.
        switch (kind) {
            case 2:
                ((ConnectionActivity) target).loadingMore = false;
                break;
            // For follows the flag cleared is refreshing, not a loading flag.
            case 3:
                ((FollowActivity) target).refreshing = false;
                break;
            case 4:
                ((BookmarkListFragment) target).loading = false;
                break;
            case 5:
                ((LiveFragment) target).loading = false;
                break;
            // Kind 6 and every unlisted kind land here.
            default:
                ((EventsFragment) target).loading = false;
                break;
        }
    }
}
