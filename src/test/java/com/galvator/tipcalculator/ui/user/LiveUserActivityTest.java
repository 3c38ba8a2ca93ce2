/*
 * Drives another user's profile screen against the stub server: loading its details, following
 * from its button, opening its follow lists and following or unfollowing from their rows, and
 * tinting the header from a red avatar. Each test first calls signInAsAnnBesideBob, which
 * registers Ann and Bob, signs in as Ann and fills the bob, annNo and bobNo fields. Profiles open
 * through openProfile, which runs LiveUserActivity.launch and builds the intent it queued. Follow
 * lists open through openFollowList, which insists on a single row with the expected name.
 */
package com.galvator.tipcalculator.ui.user;

import static testing.Accounts.follow;
import static testing.Accounts.register;
import static testing.Wait.await;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ResultCallback;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.follow.FollowActivity;
import com.galvator.libs.BundleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import network.RequestPriority;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StubServer;
import network.RequestClient;

/**
 * Another user's profile, loaded from the server, with its follow button and its follow lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUserActivityTest {
    /**
     * Set by signInAsAnnBesideBob and unset until that runs.
     */
    private String bob;
    private int annNo;
    private int bobNo;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    private void signInAsAnnBesideBob() throws InterruptedException {
        String ann = UUID.randomUUID().toString();
        bob = UUID.randomUUID().toString();
        // The third argument is the brief text; Bob's "Likes tea" is what his profile should show.
        annNo = register(ann, "Ann", "");
        bobNo = register(bob, "Bob", "Likes tea");
        // Signs in as Ann, so every profile below is seen by her.
        settings.CommonUtils.store(ann, "bj");
        AppStorage.setIdNo(annNo);
    }

    @Test
    public void profileLoadsFromTheServerAndFollows() throws Exception {
        signInAsAnnBesideBob();
        LiveUserActivity profile = openProfile(bobNo, bob);
        assertEquals("Likes tea", profile.binding.briefInfoText.getText().toString());
        // Bob starts with no followers, so the button offers to follow.
        assertEquals("0", profile.binding.followersText.getText().toString());
        assertEquals(profile.getString(R.string.follow), profile.binding.followButton.getText().toString());

        profile.binding.followButton.performClick();
        // The label turns to unfollow only after the server has answered.
        await(() -> profile.getString(R.string.unfollow).equals(profile.binding.followButton.getText().toString()));

        // Reopening reloads from the server, so the count of 1 and the unfollow label show that
        // the follow was stored.
        LiveUserActivity again = openProfile(bobNo, bob);
        assertEquals("1", again.binding.followersText.getText().toString());
        assertEquals(again.getString(R.string.unfollow), again.binding.followButton.getText().toString());
    }

    @Test
    public void followListsLoadAndTheirRowsFollowAndUnfollowForMe() throws Exception {
        signInAsAnnBesideBob();
        String cara = UUID.randomUUID().toString();
        int caraNo = register(cara, "Cara", "");
        // Cara follows Bob, so Bob's followers list holds only her.
        follow(caraNo, bobNo);

        // Bob's followers, opened from his profile: Cara, whom I follow from her row.
        LiveUserActivity profile = openProfile(bobNo, bob);
        // The click queues the followers-list intent on the profile's shadow, and that intent is
        // taken on the next line.
        profile.binding.userFollowF1.performClick();
        FollowActivity followers = openFollowList(Shadows.shadowOf(profile).getNextStartedActivity(), "Cara");
        TextView connect = row(followers).findViewById(R.id.connect);
        assertEquals(followers.getString(R.string.connect), connect.getText().toString());
        connect.performClick();
        // The connect label turns to disconnect once Ann's follow of Cara is answered.
        await(() -> followers.getString(R.string.disconnect).equals(connect.getText().toString()));

        // My following list now holds Cara; unfollowing her from it goes to the server.
        Bundle mine = new Bundle();
        mine.putInt("idno", annNo);
        // Ann's own list, opened by her number with type "f0", should now hold Cara.
        mine.putString("type", "f0");
        FollowActivity following = openFollowList(new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class).putExtras(mine), "Cara");
        TextView disconnect = row(following).findViewById(R.id.connect);
        disconnect.performClick();
        await(() -> following.getString(R.string.connect).equals(disconnect.getText().toString()));
        // Cara's follower count drops back to 0, so the unfollow reached the server.
        assertEquals("0", openProfile(caraNo, cara).binding.followersText.getText().toString());
    }

    @Test
    public void redAvatarColoursTheHeader() throws Exception {
        signInAsAnnBesideBob();
        File red = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(red)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle files = new Bundle();
        files.putString("file1", red.getPath());
        boolean[] done = new boolean[1];
        // Uploads straight through RequestClient as Bob's avatar, with no screen involved.
        Bundle form = BundleUtils.bundleOf("tag", "sync_uploadAvatar", "a", "avatar", "userid", bob, "type", "0");
        RequestClient.upload(AppUtils.photoUrl, form, files, RequestPriority.MEDIUM, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                done[0] = true;
            }
        });
        await(() -> done[0]);

        LiveUserActivity profile = openProfile(bobNo, bob);
        // The expected value takes red's 255 down to 240 (0xF0), while green and blue stay at 0.
        int shown = Color.rgb(0xF0, 0, 0); // the dominant colour, in steps of 16
        // The colour is applied after the avatar loads, so the status bar is awaited before the
        // toolbar is checked.
        await(() -> profile.getWindow().getStatusBarColor() == shown);
        assertEquals(shown, ((ColorDrawable) profile.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    /**
     * Returns the first row's view; the view holder is null until the list has laid it out, which
     * openFollowList waits for.
     */
    private static android.view.View row(FollowActivity list) {
        return ((RecyclerView) list.findViewById(R.id.users)).findViewHolderForAdapterPosition(0).itemView;
    }

    private static FollowActivity openFollowList(Intent intent, String onlyName) throws InterruptedException {
        FollowActivity list = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        RecyclerView users = list.findViewById(R.id.users);
        // Waits for both the single item and its bound view holder before reading the name.
        await(() -> users.getAdapter().getItemCount() == 1 && users.findViewHolderForAdapterPosition(0) != null);
        assertEquals(onlyName, ((TextView) row(list).findViewById(R.id.name)).getText().toString());
        return list;
    }

    private static LiveUserActivity openProfile(int idNo, String userId) throws InterruptedException {
        // launch starts the activity on the application context, so its intent is taken from the
        // application's shadow.
        LiveUserActivity.launch(idNo, userId);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveUserActivity profile = Robolectric.buildActivity(LiveUserActivity.class, intent).setup().get();
        // A non-empty name means the profile has arrived from the server.
        await(() -> profile.binding.nameText.getText().length() > 0);
        // Makes sure the screen shows the requested user and not someone else.
        assertEquals(idNo, profile.userInfo.IdNo);
        return profile;
    }
}
