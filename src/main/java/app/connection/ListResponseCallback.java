/*
 * Routes the outcome of one paged list request to the screen that made it, with kind choosing both
 * how target is cast and which callback type is used. onStart shows a loading state, onSuccess
 * parses the JSON array into that screen's list or adapter, and onFailure ends the loading state
 * and notifies the callback. Kinds 0 and 2 page user lists into ConnectionActivity and
 * FollowActivity, and kind 1 loads one event into EventActivity. Kind 3 hands chat rows to a
 * background task and reports through a ResultCodeCallback. Kinds 4, 5 and any other value fill
 * event feeds that mix in ad placeholders. Every branch but kind 3 prints a JSONException and
 * still runs its finish steps.
 */
package app.connection;

import androidx.core.widget.ContentLoadingProgressBar;

import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.SharedClickListener;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.follow.FollowActivity;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.user.UserInfo;

import tasks.ChatPollRowsTask;

import runnables.StopRefreshRunnable;

import java.util.concurrent.Executor;

import messages.MessageBar;

import org.json.JSONArray;
import org.json.JSONException;

import events.live.CalendarEventObject;
import events.live.EventsFragment;
import events.live.EventsFragmentTask;
import events.live.LiveEventAdapter;

/**
 * Handles list responses for several screens; {@code kind} selects the screen being updated.
 */
public final class ListResponseCallback extends net.PageRequestListener {
    /**
     * Values above 5 take the EventsFragment branch in onSuccess and onFailure, but onStart acts
     * only for 6.
     */
    public final int kind;
    /**
     * Most branches cast this to their own screen class, so a kind paired with the wrong screen
     * fails with ClassCastException.
     */
    public final Object target;
    /**
     * An ActionCallback for every kind but 3, where it is a ResultCodeCallback; it may be null,
     * and each branch checks before calling it.
     */
    public final Object callback;

    public ListResponseCallback(Object target, int kind, Object callback) {
        super();
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onFailure(String message) {
        switch (kind) {
            case 0:
                {
                    ((ConnectionActivity) target).showLoadingDelayed();
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
            // Kind 1 has no progress indicator to clear here, so it only signals completion.
            case 1:
                {
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
            case 2:
                {
                    ((FollowActivity) target).showLoadingDelayed();
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
            case 3:
                {
                    handlers.ResultCodeCallback errorCallback = (handlers.ResultCodeCallback) callback;
                    if (errorCallback != null) {
                        // Failure reports code 200, the same code onSuccess sends for an empty
                        // page or a failed hand-off.
                        errorCallback.onResult(200);
                    }
                    return;
                }
            case 4:
                {
                    ((events.live.BookmarkListFragment) target).hideProgressDelayed();
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
            case 5:
                {
                    ((events.live.LiveFragment) target).hideProgressDelayed();
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
            default:
                {
                    ((EventsFragment) target).hideProgressDelayed();
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(int total, int count, JSONArray array) {
        switch (kind) {
            case 0:
                {
                    // Posted before parsing, so the refresh stop is queued whatever the parse
                    // outcome.
                    AppUtils.getMainHandler().post(new StopRefreshRunnable(this, count, 4));
                    try {
                        // A null or empty page clears only the adapter rows; the activity's
                        // connections list keeps its contents.
                        if (array != null && array.length() > 0) {
                            // Page 1 is a fresh load that drops earlier results; later pages
                            // append, e.g. page 2 with 10 users grows a 20-user list to 30.
                            if (((ConnectionActivity) target).currentPage == 1) {
                                ((ConnectionActivity) target).connections.clear();
                                UserListAdapter adapter = ((ConnectionActivity) target).connectionAdapter;
                                adapter.items.clear();
                                adapter.notifyDataSetChanged();
                            }
                            ((ConnectionActivity) target).totalPages = total;
                            // A JSONException on one element stops the loop, keeping users already
                            // added, and the finish steps below still run.
                            for (int index = 0; index < array.length(); index++) {
                                String json = array.getJSONObject(index).toString();
                                ((ConnectionActivity) target).connections.add(UserInfo.fromJson(json));
                            }
                        } else {
                            UserListAdapter adapter = ((ConnectionActivity) target).connectionAdapter;
                            adapter.items.clear();
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((ConnectionActivity) target).showLoadingDelayed();
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
            case 1:
                {
                    try {
                        // Only the first element is used; its detail string is what the event view
                        // loads.
                        if (array != null && array.length() > 0 && array.get(0) != null) {
                            String detail = array.getJSONObject(0).getString("detail");
                            ((EventActivity) target).eventView.loadFromJson(detail);
                        } else {
                            // The warning bar is shown over whichever activity is current, which
                            // need not be target.
                            String message = AppUtils.getString(com.galvator.tipcalculator.R.string.remote_event_note_found);
                            MessageBar snackbar = b2_2.messageBar(FrameworkApplication.getCurrentActivity(), message,
                                    com.galvator.tipcalculator.R.color.warning,
                                    com.galvator.tipcalculator.R.color.black);
                            SharedClickListener onDelete = new SharedClickListener(18, this);
                            snackbar.setAction(snackbar.context.getText(com.galvator.tipcalculator.R.string.delete), onDelete);
                            snackbar.setActionTextColor(ads.loader.ResourceUtils.getColor(com.galvator.tipcalculator.R.color.red));
                            snackbar.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after a loaded event, the warning bar or a parse error alike.
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
            case 2:
                {
                    // Same flow as kind 0, applied to the follow screen's page, userList and
                    // adapter.
                    AppUtils.getMainHandler().post(new StopRefreshRunnable(this, count, 5));
                    try {
                        if (array != null && array.length() > 0) {
                            if (((FollowActivity) target).page == 1) {
                                ((FollowActivity) target).userList.clear();
                                followers.FollowListAdapter adapter = ((FollowActivity) target).adapter;
                                adapter.items.clear();
                                adapter.notifyDataSetChanged();
                            }
                            ((FollowActivity) target).totalPages = total;
                            for (int index = 0; index < array.length(); index++) {
                                String json = array.getJSONObject(index).toString();
                                ((FollowActivity) target).userList.add(UserInfo.fromJson(json));
                            }
                        } else {
                            followers.FollowListAdapter adapter = ((FollowActivity) target).adapter;
                            adapter.items.clear();
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((FollowActivity) target).showLoadingDelayed();
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
            case 3:
                // This try covers the hand-off itself, so any exception, not only a JSON one, ends
                // in the same code 200 report.
                try {
                    if (array != null && array.length() > 0) {
                        Executor executor = FrameworkApplication.executor;
                        handlers.ResultCodeCallback errorCallback = (handlers.ResultCodeCallback) callback;
                        // Rows are processed on the shared executor, off the main thread; for a
                        // non-empty page the callback goes to the task and is not called here.
                        executor.execute(new ChatPollRowsTask(this, array, errorCallback, 18));
                    } else if ((handlers.ResultCodeCallback) callback != null) {
                        ((handlers.ResultCodeCallback) callback).onResult(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handlers.ResultCodeCallback errorCallback = (handlers.ResultCodeCallback) callback;
                    if (errorCallback != null) {
                        errorCallback.onResult(200);
                    }
                }
                return;
            case 4:
                {
                    try {
                        // Page 1 clears both the fragment's items and the adapter; total is saved
                        // as the next offset.
                        if (array != null && array.length() > 0) {
                            if (((events.live.BookmarkListFragment) target).page == 1) {
                                ((events.live.BookmarkListFragment) target).items.clear();
                                ((events.live.BookmarkListFragment) target).adapter.clearItems();
                            }
                            ((events.live.BookmarkListFragment) target).offset = total;
                            // Counts only events in this response, so ad spacing restarts on every
                            // page.
                            int adCount = 0;
                            for (int index = 0; index < array.length(); index++) {
                                // detail and seen are required and throw JSONException when
                                // missing, while a missing likes falls back to 0.
                                String detail = array.getJSONObject(index).getString("detail");
                                int likes = util.CommonUtils.optInt(array.getJSONObject(index), "likes", 0);
                                PartyEvent event = PartyEvent.parse(detail);
                                event.Likes = likes;
                                // Each bookmarked event is shown as a favorite without reading
                                // liked.
                                event.Favorite = true;
                                event.ViewCount = array.getJSONObject(index).getLong("seen");
                                ((events.live.BookmarkListFragment) target).adapter.addItem(event.toCalendarEvent());
                                // An ad placeholder follows every configured number of events.
                                if (++adCount > 0 && adCount % AppFiles.config().feedAdInterval == 0) {
                                    // e.g. with feedAdInterval 3 and 7 events, placeholders follow
                                    // the 3rd and 6th event, giving 9 rows.
                                    LiveEventAdapter adapter = ((events.live.BookmarkListFragment) target).adapter;
                                    CalendarEventObject adObject = new CalendarEventObject();
                                    // IsForAds marks the row as an ad slot carrying no event data.
                                    adObject.IsForAds = true;
                                    adapter.addItem(adObject);
                                }
                            }
                        } else {
                            ((events.live.BookmarkListFragment) target).adapter.clearItems();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Here the callback runs before the progress is hidden, the reverse of kind 5
                    // and the default branch.
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    ((events.live.BookmarkListFragment) target).hideProgressDelayed();
                    return;
                }
            case 5:
                {
                    try {
                        // Same feed building as bookmarks, except that favorite state comes from
                        // the response.
                        if (array != null && array.length() > 0) {
                            if (((events.live.LiveFragment) target).page == 1) {
                                ((events.live.LiveFragment) target).items.clear();
                                ((events.live.LiveFragment) target).adapter.clearItems();
                            }
                            ((events.live.LiveFragment) target).offset = total;
                            int adCount = 0;
                            for (int index = 0; index < array.length(); index++) {
                                String detail = array.getJSONObject(index).getString("detail");
                                int likes = util.CommonUtils.optInt(array.getJSONObject(index), "likes", 0);
                                PartyEvent event = PartyEvent.parse(detail);
                                event.Likes = likes;
                                // liked is required; any positive value, e.g. 1, marks the event
                                // favorite, and 0 leaves it unmarked.
                                event.Favorite = array.getJSONObject(index).getInt("liked") > 0;
                                event.ViewCount = array.getJSONObject(index).getLong("seen");
                                ((events.live.LiveFragment) target).adapter.addItem(event.toCalendarEvent());
                                // Same spacing rule as bookmarks: with feedAdInterval 4, an ad
                                // follows the 4th and 8th event.
                                if (++adCount > 0 && adCount % AppFiles.config().feedAdInterval == 0) {
                                    LiveEventAdapter adapter = ((events.live.LiveFragment) target).adapter;
                                    CalendarEventObject adObject = new CalendarEventObject();
                                    adObject.IsForAds = true;
                                    adapter.addItem(adObject);
                                }
                            }
                        } else {
                            ((events.live.LiveFragment) target).adapter.clearItems();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((events.live.LiveFragment) target).hideProgressDelayed();
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
            default:
                {
                    try {
                        // offset is set before the page check here; both fields are independent
                        // and set before any event is added.
                        if (array != null && array.length() > 0) {
                            ((EventsFragment) target).offset = total;
                            if (((EventsFragment) target).page == 1) {
                                ((EventsFragment) target).items.clear();
                                ((EventsFragment) target).adapter.clearItems();
                            }
                            int adCount = 0;
                            for (int index = 0; index < array.length(); index++) {
                                // Builds each row exactly as kind 5 does, including the required
                                // liked and seen fields.
                                String detail = array.getJSONObject(index).getString("detail");
                                int likes = util.CommonUtils.optInt(array.getJSONObject(index), "likes", 0);
                                PartyEvent event = PartyEvent.parse(detail);
                                event.Likes = likes;
                                event.Favorite = array.getJSONObject(index).getInt("liked") > 0;
                                event.ViewCount = array.getJSONObject(index).getLong("seen");
                                ((EventsFragment) target).adapter.addItem(event.toCalendarEvent());
                                if (++adCount > 0 && adCount % AppFiles.config().feedAdInterval == 0) {
                                    LiveEventAdapter adapter = ((EventsFragment) target).adapter;
                                    CalendarEventObject adObject = new CalendarEventObject();
                                    adObject.IsForAds = true;
                                    adapter.addItem(adObject);
                                }
                            }
                        } else {
                            ((EventsFragment) target).adapter.clearItems();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((EventsFragment) target).hideProgressDelayed();
                    handlers.ActionCallback actionCallback = (handlers.ActionCallback) callback;
                    if (actionCallback != null) {
                        actionCallback.onDone();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onStart() {
        // Only starts a loading state; kind 1 and any value outside 0 and 2 through 6 do nothing.
        switch (kind) {
            case 0:
                ((ConnectionActivity) target).binding.progressBar.show();
                return;
            case 2:
                {
                    // Kind 2 posts a dispatch task to the main handler before showing the bar.
                    AppUtils.getMainHandler().post(new carousel.DispatchRunnable(13, this));
                    ((FollowActivity) target).binding.progressBar.show();
                    return;
                }
            case 3:
                {
                    ChatActivity activity = (ChatActivity) target;
                    // getClass() throws NullPointerException when target is null, so nothing below
                    // runs for a missing activity.
                    activity.getClass();
                    // blocked is set before the checking status is posted, both ahead of the
                    // request.
                    activity.blocked = true;
                    activity.postStatusUpdate(com.galvator.tipcalculator.R.string.checking_for_new_messages, true);
                    return;
                }
            case 4:
                ((ContentLoadingProgressBar) ((events.live.BookmarkListFragment) target).binding.quaternary).show();
                return;
            case 5:
                ((ContentLoadingProgressBar) ((events.live.LiveFragment) target).binding.quaternary).show();
                return;
            case 6:
                {
                    EventsFragment fragment = (EventsFragment) target;
                    fragment.getClass();
                    // The events fragment starts its loading state through a task posted to the
                    // main handler rather than directly.
                    AppUtils.getMainHandler().post(new EventsFragmentTask(fragment, 0));
                    return;
                }
            default:
                return;
        }
    }
}
