/*
 * Follows a public event from its creation to the user screen's live feed and liked list, all
 * against the stub server, with the Room database instance cleared before each test. signUp
 * registers and signs in a user, and onServer asks the server whether an event is stored. findList
 * and countLists search a screen's view tree for lists backed by LiveEventAdapter. The main test
 * likes the event from its card, then removes and re-adds the live and liked fragments to check
 * their lists are set up again. A second test checks event equality by Uid in a hash set.
 */
package events.live;

import static testing.Wait.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ResultCallback;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.room.MyDatabase;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;
import com.galvator.libs.BundleUtils;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import network.RequestPriority;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

import network.RequestClient;

/**
 * A user's live feed as the user screen shows it: cards of the user's public events from the
 * server, liked from the card (kept as a favourite in the Room database), and the liked list.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    @Before
    public void freshDatabase() {
        // Clears the shared database instance before each test, so a test does not start from the
        // instance an earlier test left behind.
        MyDatabase.INSTANCE = null;
    }

    /** Registers the user on the server and signs in as it, as the profile screen does. */
    static String signUp(String name) throws InterruptedException {
        String uid = UUID.randomUUID().toString();
        JSONObject[] reply = new JSONObject[1];
        RequestClient.postRequest(AppUtils.profileUrl, BundleUtils.bundleOf("tag", "sync_submitUserInfo", "a", "sprf", "userid", uid, "n", name),
                RequestPriority.MEDIUM, new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        reply[0] = json;
                    }
                });
        await(() -> reply[0] != null);
        // Writes the identity straight to preferences: the uid under "bj", the server's idno under
        // "bjn" and the name under "bnm". optInt gives 0 if the reply lacks idno, and commit
        // writes synchronously, so a screen built next can read the values.
        AppStorage.preferences().edit().putString("bj", uid).putInt("bjn", reply[0].optInt("idno")).putString("bnm", name).commit();
        return uid;
    }

    static boolean onServer(String uid) {
        // -1 marks that no reply has come yet; any answer, even an empty page, replaces it.
        int[] rows = {-1};
        RequestClient.submit(AppUtils.eventUrl, BundleUtils.bundleOf("tag", "sync_fetchEvent", "a", "f", "uid", uid), RequestPriority.IMMEDIATE, new net.PageRequestListener() {
            @Override
            public void onSuccess(int totalPages, int totalRows, org.json.JSONArray found) {
                rows[0] = found.length();
            }
        });
        // Gives the request up to thirty seconds, idling the main looper so a reply posted there
        // is delivered.
        long end = System.currentTimeMillis() + 30000;
        while (rows[0] < 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // True only for exactly one row; no reply or a timeout gives false. Because it is called
        // inside await, every poll sends a fresh request.
        return rows[0] == 1;
    }

    /**
     * A depth-first search that returns the first RecyclerView whose adapter is of the given type,
     * or null when the tree has none.
     */
    static RecyclerView findList(View view, Class<?> adapterType) {
        if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapterType);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void publicEventShowsInTheLiveFeedAndIsLiked() throws Exception {
        String me = signUp("Ann");
        PartyEvent event = new PartyEvent();
        event.Name = "Garden party";
        event.Public = true;
        event.persist();
        // The event is persisted locally and then posted; the await keeps asking the server until
        // the event is stored.
        event.postIfPublic();
        await(() -> onServer(event.Uid));

        Bundle extras = new Bundle();
        extras.putString("userid", me);
        extras.putInt("idno", AppStorage.getIdNo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveUserActivity.class).putExtras(extras);
        LiveUserActivity screen = Robolectric.buildActivity(LiveUserActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> {
            RecyclerView list = findList(root, LiveEventAdapter.class);
            return list != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = findList(root, LiveEventAdapter.class);
        // measure and layout give the list a 1000x4000 area, so the card at position 0 gets a view
        // holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        LiveEventViewHolder card = (LiveEventViewHolder) list.findViewHolderForAdapterPosition(0);
        assertTrue(card.binding.title.getText().toString().contains("Garden party"));

        card.binding.favGroup.performClick();
        // The like count reaching 1 shows the server took the like; the next wait checks that the
        // Room favourite was also recorded.
        await(() -> card.eventInfo.Likes == 1);
        await(() -> dao.MessageDao.getInstance().isFavorite(event.Uid));

        // The resumed live list takes back presses, and a new view of it is set up and loads again
        LiveFragment live = ((LiveListener) ((LiveEventAdapter) list.getAdapter()).countListener).owner;
        assertTrue(live.backPressCallback.enabled);
        ViewGroup livePage = (ViewGroup) live.getView().getParent();
        screen.getSupportFragmentManager().remove(live);
        // Re-adding the fragment into the same page container recreates its view; one list with
        // one item shows that it loaded again.
        screen.getSupportFragmentManager().add(live, livePage);
        await(() -> countLists(livePage) == 1);

        // Opened again, the screen's liked list (second page) shows it beside the live list
        LiveUserActivity second = Robolectric.buildActivity(LiveUserActivity.class, intent).setup().get();
        // Page 1 is the liked list.
        second.binding.viewPager.setCurrentItem(1);
        View again = second.getWindow().getDecorView();
        // Two lists, each holding the one event: the live list and the liked list.
        await(() -> countLists(again) == 2);

        // A new view of the liked list is set up and shows the liked event again
        ViewGroup likedPage = (ViewGroup) ((RecyclerView) second.binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        BookmarkListFragment liked = ((LiveFragmentListener) ((LiveEventAdapter) findList(likedPage, LiveEventAdapter.class).getAdapter()).countListener).owner;
        second.getSupportFragmentManager().remove(liked);
        second.getSupportFragmentManager().add(liked, likedPage);
        await(() -> countLists(again) == 2);
    }

    /** An event edited after it was put in a hash set is still found there by its Uid. */
    @Test
    public void editedEventIsFoundInAHashSet() {
        CalendarEventObject event = new CalendarEventObject();
        event.Uid = "e1";
        HashSet<CalendarEventObject> seen = new HashSet<>(List.of(event));
        CalendarEventObject edited = new CalendarEventObject();
        edited.Uid = "e1";
        edited.Name = "Renamed";
        edited.Total = 12;
        // The edited copy differs in Name and Total yet is still found, so neither field plays any
        // part in equality or hashing.
        assertTrue(seen.contains(edited));
    }

    /**
     * Counts, through the whole tree, the RecyclerViews backed by LiveEventAdapter that hold
     * exactly one item; a list with zero or two items adds nothing.
     */
    static int countLists(View view) {
        int n = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof LiveEventAdapter
                && ((RecyclerView) view).getAdapter().getItemCount() == 1 ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += countLists(((ViewGroup) view).getChildAt(i));
        }
        return n;    }
}
