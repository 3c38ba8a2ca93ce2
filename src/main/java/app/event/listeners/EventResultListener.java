/*
 * Serves the event screen both as a pull-to-refresh handler and as a receiver of results from a
 * user picker (type 0 or any other value) or the camera (type 1). A refresh fetches the event
 * again only when it is linked or being edited. A picked user becomes the host, a guest added to
 * Who, or the place's contact, depending on the activity's layoutState (1, 2 or 3), and the
 * matching section of the screen is redrawn. A cancelled pick fills in placeholder values instead.
 * A camera result adds the photo to the event's gallery and starts a TaskRunnable for it.
 */
package app.event.listeners;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.galvator.libs.AppStorage;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.event.objects.WhoItem;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import com.galvator.tipcalculator.ui.inbox.ChatUserObject;

import callbacks.EventLoadCallback;
import container.CameraHelper;
import refresh.RefreshListener;
import media.audio.track.TaskRunnable;
import network.RequestClient;
import uris.UriFactory;
import results.ResultCallback;
import results.ResultData;

public final class EventResultListener implements RefreshListener, ResultCallback {
    public final EventActivity activity;
    public final int type;

    public EventResultListener(EventActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        final EventCoreInfo ev = activity.event;
        // Public events, private events and events without a valid uid are not refreshed; the
        // spinner is simply stopped.
        boolean shouldFinish = ev.Public || ev.isPrivate() || !ev.isUidValid();
        if (shouldFinish) {
            activity.binding.swipeRefresh.setRefreshing(false);
            return;
        }
        // With an empty Uid the method returns without touching the spinner state.
        if (ev.Uid.isEmpty()) {
            return;
        }
        activity.binding.swipeRefresh.setRefreshing(true);
        activity.hideLoadingBar();
        // The action button is disabled only when the event is both linked and being edited. For
        // example, Linked true with editing false leaves it enabled.
        activity.binding.topBar.actionButton.setEnabled((!ev.Linked || !activity.editing));
        activity.binding.codePanel.setVisibility(View.GONE);
        // Only a linked or edited event is fetched again, with a callback that receives the Linked
        // flag and true.
        if (ev.Linked || activity.editing) {
            activity.fetchEvent(new EventLoadCallback(activity, ev.Linked, true), ev.Uid);
        }
    }

    @Override
    public final void onResult(Object output) {
        switch (type) {
            case 0:
            default:
                // The picker's launcher hands on its result Intent (null when cancelled).
                ResultData result = output instanceof ResultData ? (ResultData) output : new ResultData(output != null ? RESULT_OK : RESULT_CANCELED, (Intent) output);
                PartyEvent evt = activity.event;
                if (result.resultCode == RESULT_OK) {
                    final Intent data = result.data;
                    if (data != null) {
                        data.getAction();
                        Bundle extras = data.getExtras();
                        final Uri clipUri = data.getData();
                        if (clipUri != null) {
                            clipUri.toString();
                        }
                        if (extras != null) {
                            // The extras are logged first; the same extras are read again below
                            // for the picked user.
                            AppStorage.logExtras(extras);
                        }
                        BaseBundle u = data.getExtras();
                        if (u != null) {
                            try {
                                // The "chatUser" extra holds the picked user as JSON, parsed with
                                // RequestClient's shared parser. Any exception thrown in this
                                // block resets the host to the event's creator, whatever the
                                // layoutState.
                                final String userId = u.getString("chatUser");
                                final ChatUserObject user = (ChatUserObject) RequestClient.getJson()
                                        .parse(ChatUserObject.class, userId);
                                if (activity.layoutState == 1) {// Party host
                                    final int userIdNo = user.UserIdNo;
                                    // A user whose UserIdNo is 0 or less is ignored, and the host
                                    // stays as it was.
                                    boolean valid = userIdNo > 0;
                                    if (valid) {
                                        evt.Host = user.Name;
                                        evt.HostId = user.UserId;
                                        evt.HIdNo = userIdNo;
                                    }
                                } else if (activity.layoutState == 3) {
                                    final int userIdNo = user.UserIdNo;
                                    boolean valid = userIdNo > 0;
                                    if (valid) {
                                        final WhoItem newWho = new WhoItem();
                                        newWho.Id = userIdNo;
                                        newWho.Name = user.Name;
                                        newWho.Uid = user.UserId;
                                        // A null Tag becomes an empty string, and the tag is also
                                        // copied into the place's phone number.
                                        newWho.Tag = user.Tag == null ? "" : String.valueOf(user.Tag);
                                        evt.Where.Contact = newWho;
                                        evt.Where.PhoneNo = newWho.Tag;
                                    }
                                } else if (activity.layoutState == 2) {
                                    int idx = user.UserIdNo;
                                    boolean valid = idx > 0;
                                    if (valid) {
                                        final WhoItem newWho = new WhoItem();
                                        newWho.Id = idx;
                                        newWho.Name = user.Name;
                                        newWho.Uid = user.UserId;
                                        // Each accepted pick appends a new WhoItem built from the
                                        // picked user.
                                        evt.Who.addToItems(newWho);
                                    }
                                }
                            } catch (Exception ee) {
                                // The creator becomes the host even when the pick was meant for
                                // the guest list or the place.
                                evt.Host = evt.Creator;
                                evt.HostId = evt.CreatorId;
                                evt.HIdNo = evt.CIdNo;
                            }
                        }
                    }
                } else {
                    // On cancel, the host becomes the localized "someone" with the default host id
                    // and id number 0. The place gets a blank contact, and the guest list gets a
                    // blank item.
                    if (activity.layoutState == 1) {
                        evt.Host = activity.getString(R.string.someone);
                        evt.HostId = activity.getString(R.string.default_host_id);
                        evt.HIdNo = 0;
                    } else if (activity.layoutState == 3) { // where
                        evt.Where.Contact = new WhoItem();
                    } else if (activity.layoutState == 2) { // who
                        evt.Who.addToItems(new WhoItem());
                    }
                }
                // The redraw runs for OK and cancel alike. The host section shows the radio state
                // from isHostedByMe, the host name, and the avatar that Glide loads with a blank
                // placeholder.
                if (activity.layoutState == 1) {
                    activity.binding.hostSection.hostMeRadio.setChecked(evt.isHostedByMe());
                    activity.binding.hostSection.hostOtherRadio.setChecked(!evt.isHostedByMe());
                    activity.binding.hostSection.hostNameEdit.setText(evt.Host);
                    com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(UriFactory.getProfileImage(evt.HostId))
                            .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                            .apply(RequestClient.avatarOptions())
                            .into(activity.binding.hostSection.hostAvatar);
                } else if (activity.layoutState == 3) {
                    activity.binding.whereContact.contactNameEdit.setText(evt.Where.Contact.Name);
                    activity.binding.whereContact.contactPhoneEdit.setText(evt.Where.Contact.Tag);
                    // Both the contact button and the avatar load depend on isValid, so an invalid
                    // contact leaves the button disabled and the avatar untouched.
                    activity.binding.whereContact.contactButton.setEnabled(evt.Where.Contact.isValid());
                    if (evt.Where.Contact.isValid()) {
                        com.bumptech.glide.Glide.getRetriever(activity).get(activity)
                                .load(UriFactory.getProfileImage(evt.Where.Contact.Uid))
                                .placeholder(R.drawable.ic_add_person_24)
                                .into(activity.binding.whereContact.contactAvatar);
                    }
                } else if (activity.layoutState == 2) {
                    // The guest list only needs its adapter notified, because the item was already
                    // added to evt.Who above.
                    evt.Who.notifyAdapter();
                }
                activity.setEditable(true);
                break;
            case 1:
                // output must be a Boolean here; null throws on unboxing. False does nothing and
                // leaves the event untouched.
                Boolean taken = (Boolean) output;
                if (taken) {
                    // The photo URI is taken from CameraHelper, not from the result, so it must be
                    // set before this callback runs.
                    final Uri fullUri = (Uri) CameraHelper.getInstance().photoUri;
                    // The gallery item is keyed by the last path segment of the photo URI.
                    activity.event.Photos.add(new GalleryItem(fullUri.getLastPathSegment()));
                    fullUri.getLastPathSegment();
                    String path = UriFactory.getPath(fullUri);
                    fullUri.toString();
                    // UriFactory.getPath resolves the file path, and the URI, that path and the
                    // constant 22 are handed to a TaskRunnable run on
                    // FrameworkApplication.executor.
                    FrameworkApplication.executor.execute(new TaskRunnable(fullUri, 22, path));
                    activity.setEditable(true);
                }
                break;
        }
    }
}
