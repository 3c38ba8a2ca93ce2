/*
 * Exercises the chat screen against the stub server with two freshly registered users, switching
 * the signed-in identity between them with signIn. Each chat is built through open, which waits
 * until the activity is no longer busy. A sent message counts as done once it holds a
 * server-assigned Id above zero. The tests cover trimming and history loading, deleting through a
 * message's context menu, the poll that brings a reply into an open chat, and the equality rule
 * for messages.
 */
package com.galvator.tipcalculator.ui.inbox;

import static testing.Accounts.register;
import static testing.Wait.await;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * Chat: a message typed and sent reaches the server, and the other user's chat screen loads it as
 * history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The port returned by the stub server becomes the app.server base URL for every request
        // in this class.
        System.setProperty("app.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    @Test
    public void sentMessageIsStoredAndLoadsAsTheOtherUsersHistory() throws Exception {
        String ann = UUID.randomUUID().toString();
        String bob = UUID.randomUUID().toString();
        // register returns each account's number, and chats are addressed by that number.
        int annNo = register(ann, "Ann");
        int bobNo = register(bob, "Bob");

        signIn(ann, annNo);
        ChatActivity annChat = open(bobNo);
        // Shown as after a fling away from the bottom; the sent message scrolls back down.
        ((View) annChat.binding.scrollDownButton).setVisibility(View.VISIBLE);
        ((EditText) annChat.binding.messageInput).setText("  see you at eight ");
        annChat.findViewById(R.id.send).performClick();
        // An Id above zero means the server has stored the message, not just the local list.
        await(() -> annChat.messages.size() == 1 && annChat.messages.get(0).Id > 0);
        // The input clears only after the send, so the test waits for that as well.
        await(() -> ((EditText) annChat.binding.messageInput).getText().length() == 0);
        // Sending hides the scroll-down button that was forced visible above.
        assertEquals(View.GONE, ((View) annChat.binding.scrollDownButton).getVisibility());

        // Storing Bob's identity makes the next chat load as him.
        signIn(bob, bobNo);
        ChatActivity bobChat = open(annNo);
        await(() -> bobChat.messages.size() == 1);
        ChatItemObject received = bobChat.messages.get(0);
        // The text was sent with two leading spaces and one trailing space, and the stored copy
        // has them trimmed.
        assertEquals("see you at eight", received.Message);
        assertEquals(annNo, received.FromIdNo);
        // The same Id on both sides shows that Bob's history holds Ann's stored message.
        assertEquals(annChat.messages.get(0).Id, received.Id);
        // The view holder at position 0 exists only once the list has laid out, so the text check
        // also confirms the row is bound.
        View row = ((RecyclerView) bobChat.binding.messageList).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("see you at eight", ((TextView) row.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void ownMessageDeletedFromItsMenuLeavesTheServer() throws Exception {
        String ann = UUID.randomUUID().toString();
        int annNo = register(ann, "Ann");
        int bobNo = register(UUID.randomUUID().toString(), "Bob");
        signIn(ann, annNo);
        ChatActivity chat = open(bobNo);
        chat.binding.messageInput.setText("oops");
        chat.findViewById(R.id.send).performClick();
        await(() -> chat.messages.size() == 1 && chat.messages.get(0).Id > 0);

        View text = ((RecyclerView) chat.binding.messageList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message);
        // The long click registers the row for its context menu; the delete item is then delivered
        // directly, as a tap on the menu would deliver it.
        text.performLongClick();
        chat.onContextItemSelected(new RoboMenuItem(R.id.action_delete_message));
        await(() -> chat.messages.isEmpty());
        // A fresh chat with Bob loads its history from the server, so an empty list shows the
        // deletion reached it.
        assertEquals(0, open(bobNo).messages.size());
    }

    @Test
    public void twoMessagesInTurnReachTheServerAndThePollBringsTheReply() throws Exception {
        String ann = UUID.randomUUID().toString();
        String bob = UUID.randomUUID().toString();
        int annNo = register(ann, "Ann");
        int bobNo = register(bob, "Bob");
        signIn(ann, annNo);
        ChatActivity annChat = open(bobNo);
        for (int n = 1; n <= 2; n++) {
            // A copy of n for the lambda, which needs an effectively final value.
            int sent = n;
            annChat.binding.messageInput.setText("message " + n);
            annChat.findViewById(R.id.send).performClick();
            // Each message must be stored before the next one is typed, which keeps them in order.
            await(() -> annChat.messages.size() == sent && annChat.messages.get(sent - 1).Id > 0);
        }

        signIn(bob, bobNo);
        ChatActivity bobChat = open(annNo);
        await(() -> bobChat.messages.size() == 2);
        bobChat.binding.messageInput.setText("three");
        bobChat.findViewById(R.id.send).performClick();
        await(() -> bobChat.messages.size() == 3 && bobChat.messages.get(2).Id > 0);

        // Ann's identity must be stored again before her still-open chat polls; otherwise the poll
        // would run as Bob.
        signIn(ann, annNo);
        // Advances the main looper's clock by thirty seconds, so the chat's timed poll comes due
        // without a real wait.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        await(() -> annChat.messages.size() == 3);
        // The reply lands third, after Ann's two messages.
        assertEquals("three", annChat.messages.get(2).Message);
    }

    @Test
    public void messagesEqualByIdUsersAndTimeHashAlike() {
        // The two messages share Id, FromIdNo, ToIdNo and DateTime, but differ in Message and
        // EventId.
        ChatItemObject sent = ChatItemObject.fromJson("{\"Id\":7,\"FromIdNo\":1,\"ToIdNo\":2,\"DateTime\":\"t\",\"Message\":\"hi\"}");
        ChatItemObject edited = ChatItemObject.fromJson("{\"Id\":7,\"FromIdNo\":1,\"ToIdNo\":2,\"DateTime\":\"t\",\"Message\":\"hey\",\"EventId\":\"e\"}");
        // Equal despite the different text and EventId, so neither field takes part in equals.
        assertEquals(sent, edited);
        // A set built from both holds one element, so hashCode agrees with equals.
        assertEquals(1, new HashSet<>(Arrays.asList(sent, edited)).size());
    }

    /**
     * Builds the chat for the other user's number from ChatActivity.buildArguments and returns
     * only after its first load. Callers can therefore read messages at once.
     */
    private static ChatActivity open(int otherNo) throws InterruptedException {
        Bundle extras = ChatActivity.buildArguments(otherNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtras(extras);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        await(() -> !chat.busy);
        return chat;
    }

    private static void signIn(String uid, int idNo) {
        // These two stores together make up the signed-in identity: the uid under "bj" and the
        // number in AppStorage.
        settings.CommonUtils.store(uid, "bj");
        AppStorage.setIdNo(idNo);
    }
}
