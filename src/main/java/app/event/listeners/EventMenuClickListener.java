/*
 * Handles every click on the event screen through a single listener class, with action selecting
 * the control; values 0 to 20 have cases and anything else falls to the disconnect prompt. Each
 * case reads or changes eventActivity.event and the activity's view binding. Edits usually end
 * with setEditable(true). Cases that need a user answer open a PopupDialog and pass the answer on
 * to EventDialogAction or DeletePromptCallback. Saving without a prompt is handed to
 * EventActionRunnable on the shared executor.
 */
package app.event.listeners;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.PanelViews;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.home.HomeEventObject;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;

import app.dialog.PopupDialog;
import app.dialog.ToastManager;
import app.connection.UserListAdapter;
import app.velridor.callbacks.ActionDispatcher;
import app.ui.FragmentBinding;
import ads.loader.ResourceUtils;
import clicks.PanelClickListener;
import content.LinkContent;
import content.LinkContentBuilder;
import gallery.GalleryFragment;
import messenger.MessengerDialog;
import permissions.StoragePermissions;
import picker.MediaPicker;
import presenter.FeatureSupport;
import publicity.Visibility;
import publicity.VisibilityOption;
import sharing.ShareFeature;
import text.StringUtil;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class EventMenuClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is attached, so each control gets its own instance with a different
     * action.
     */
    public final int action;
    public final EventActivity activity;

    public EventMenuClickListener(EventActivity eventActivity, int action) {
        this.action = action;
        this.activity = eventActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventActivity eventActivity = this.activity;
        switch (this.action) {
            case 0: {
                PartyEvent partyEvent = eventActivity.event;
                // Flips Where.Booked and shows the new state on the clicked view before storing
                // it. For example, false becomes true, and the view is shown as on.
                boolean booked = !partyEvent.Where.Booked;
                AppUtils.showToggleState(view, booked);
                partyEvent.Where.Booked = booked;
                eventActivity.setEditable(true);
                return;
            }
            case 1: {
                eventActivity.getClass();
                b2_2.logEventValue("event_who_add", "", "event");
                // layoutState is assigned before openChatConnection runs: 2 here for adding
                // guests, and 1 in case 12 for picking a host.
                eventActivity.layoutState = 2;
                eventActivity.openChatConnection();
                eventActivity.setEditable(true);
                return;
            }
            case 2: {
                Object[] args = new Object[3];
                EventCoreInfo eventCoreInfo = eventActivity.event;
                args[0] = eventCoreInfo.Name;
                args[1] = eventActivity.getString(R.string.invited_by);
                args[2] = eventCoreInfo.Host;
                // The subject reads "Name | <invited_by text> Host", filled from the three args in
                // order.
                String subject = String.format("%s | %s %s", args);
                // The HTML body is the event summary, two breaks, then the hello_iam text with the
                // host name and a period. It continues with please_check_invitation and closes
                // with a link whose href and visible text are both buildShareUrl().
                StringBuilder body = StringUtil.builderOf("" + String.format("%s<br><br>%s %s.<br><br>", eventActivity.buildEventSummary(), eventActivity.getString(R.string.hello_iam), eventCoreInfo.Host));
                body.append(eventActivity.getString(R.string.please_check_invitation));
                body.append("<br><br>");
                b2_2.shareHtml(subject, body.toString() + "<a href=\"" + eventActivity.buildShareUrl() + "\">" + eventActivity.buildShareUrl() + "</a><br><br>");
                b2_2.logEventValue("event_share_via", "", "event");
                return;
            }
            case 3: {
                eventActivity.getClass();
                b2_2.logEventValue("event_share_facebook", "", "event");
                String shareUrl = eventActivity.buildShareUrl();
                String[] texts = new String[1];
                texts[0] = eventActivity.buildEventSummary();
                // Shares the event URL with the summary as the single accompanying text.
                b2_2.shareLink(shareUrl, texts);
                return;
            }
            case 4: {
                eventActivity.getClass();
                b2_2.logEventValue("event_share_messenger", "", "event");
                String summary = eventActivity.buildEventSummary();
                String shareUrl = eventActivity.buildShareUrl();
                ShareFeature feature = null;
                if (LinkContent.class.isAssignableFrom(LinkContent.class)) {
                    feature = ShareFeature.MESSAGE_DIALOG;
                }
                // The Messenger dialog opens only when FeatureSupport reports MESSAGE_DIALOG as
                // available. Otherwise a share_error message bar is shown on the current activity
                // and nothing is sent.
                if (feature != null && FeatureSupport.isAvailable(feature)) {
                    LinkContentBuilder builder = new LinkContentBuilder();
                    builder.url = Uri.parse(shareUrl);
                    builder.text = summary;
                    // The link content is built from the parsed share URL plus the summary text,
                    // then shown over whichever activity is current.
                    LinkContent linkContent = new LinkContent(builder);
                    new MessengerDialog(FrameworkApplication.getCurrentActivity()).show(linkContent);
                    return;
                }
                b2_2.messageBar(FrameworkApplication.getCurrentActivity(), AppUtils.getString(R.string.share_error), R.color.info, R.color.white).show();
                return;
            }
            case 5: {
                // The form is written into the event first. If validation fails, editing stays on
                // and a validation_error bar is shown, and nothing else runs.
                if (!eventActivity.saveFormToEvent()) {
                    eventActivity.setEditable(true);
                    b2_2.messageBarOnCurrent(AppUtils.getString(R.string.validation_error)).show();
                    return;
                } else if (StoragePermissions.isGranted()) {
                    // With storage access granted, an event whose end time DateLongTo is already
                    // past asks for confirmation, offering clone or save; any other is saved at
                    // once. EventDialogAction 0 handles the answer.
                    if (eventActivity.event.DateLongTo < new DateTime().getMillis()) {
                        new PopupDialog().showSimple(eventActivity, eventActivity.getString(R.string.save_confirmation), eventActivity.getString(R.string.save_confirm_des), eventActivity.getString(R.string.clone), eventActivity.getString(R.string.save), new EventDialogAction(eventActivity, 0));
                        return;
                    }
                    new EventDialogAction(eventActivity, 0).runOnUiThread();
                    return;
                } else if (!StoragePermissions.isGranted()) {
                    // The storage prompt is created lazily and reused while it exists;
                    // EventDialogAction 1 sets it back to null on either answer.
                    if (eventActivity.storagePrompt == null) {
                        eventActivity.storagePrompt = new PopupDialog();
                    }
                    eventActivity.storagePrompt.showSimple(eventActivity, eventActivity.getString(R.string.storage_access), eventActivity.getString(R.string.storage_access_des), eventActivity.getString(R.string.allow), eventActivity.getString(R.string.later), new EventDialogAction(eventActivity, 1));
                    return;
                } else {
                    return;
                }
            }
            case 6: {
                // Saves like case 5 but skips the permission and end-date checks. On validation
                // failure it only shows the error bar and does not call setEditable.
                if (!eventActivity.saveFormToEvent()) {
                    b2_2.messageBarOnCurrent(AppUtils.getString(R.string.validation_error)).show();
                    return;
                } else {
                    // The loading bar is hidden before EventActionRunnable 5 is queued on the
                    // executor.
                    eventActivity.hideLoadingBar();
                    FrameworkApplication.executor.execute(new EventActionRunnable(eventActivity, 5));
                    return;
                }
            }
            case 7: {
                eventActivity.getClass();
                PopupDialog popupDialog = new PopupDialog();
                String string = eventActivity.getString(R.string.delete_event);
                EventCoreInfo eventCoreInfo = eventActivity.event;
                int bodyRes;
                // Public is checked before Linked, so an event that is both gets the public body
                // text.
                if (eventCoreInfo.Public) {
                    bodyRes = R.string.delete_event_body_public;
                } else if (eventCoreInfo.Linked) {
                    bodyRes = R.string.delete_event_body_link;
                } else {
                    bodyRes = R.string.delete_event_body;
                }
                // DeletePromptCallback 0 receives the answer to the delete prompt.
                popupDialog.showWithOptions(eventActivity, string, eventActivity.getString(bodyRes), eventActivity.getString(R.string.later), eventActivity.getString(R.string.delete), new DeletePromptCallback(eventActivity, 0));
                return;
            }
            case 8: {
                EventCoreInfo eventCoreInfo = eventActivity.event;
                // The public-to-private switch acts only when the event is currently public, so a
                // second click on an already private event changes nothing. It fills the private
                // button and outlines the public one.
                if (eventCoreInfo.Public) {
                    eventCoreInfo.Public = false;
                    eventActivity.binding.visibilityBar.privateButton.setBackgroundResource(R.drawable.selector_rounded_primary_to_dark);
                    eventActivity.binding.visibilityBar.privateButton.setTextColor(ResourceUtils.getColorStateList(R.color.csl_white_white));
                    eventActivity.binding.visibilityBar.publicButton.setBackgroundResource(R.drawable.selector_rounded_outline_dark_to_graysemi);
                    eventActivity.binding.visibilityBar.publicButton.setTextColor(ResourceUtils.getColorStateList(R.color.csl_dark_dark));
                    return;
                }
                return;
            }
            case 9: {
                EventCoreInfo eventCoreInfo = eventActivity.event;
                // Mirror of case 8: only a private event turns public, with the public button
                // filled and the private one outlined.
                if (!eventCoreInfo.Public) {
                    eventCoreInfo.Public = true;
                    eventActivity.binding.visibilityBar.privateButton.setBackgroundResource(R.drawable.selector_rounded_outline_dark_to_graysemi);
                    eventActivity.binding.visibilityBar.privateButton.setTextColor(ResourceUtils.getColorStateList(R.color.csl_dark_dark));
                    eventActivity.binding.visibilityBar.publicButton.setBackgroundResource(R.drawable.selector_rounded_primary_to_dark);
                    eventActivity.binding.visibilityBar.publicButton.setTextColor(ResourceUtils.getColorStateList(R.color.csl_white_white));
                    return;
                }
                return;
            }
            case 10: {
                PartyEvent partyEvent = eventActivity.event;
                // Favorite is flipped and the new value is sent both to updateFavoriteIcon and to
                // the header icon's selected state.
                boolean favorite = !partyEvent.Favorite;
                partyEvent.Favorite = favorite;
                eventActivity.updateFavoriteIcon(favorite);
                eventActivity.binding.header.favoriteIcon.setSelected(partyEvent.Favorite);
                eventActivity.setEditable(true);
                // The linked-cache step runs unless HostId equals AppStorage.getUserId() and isCreatedByMe()
                // also holds.
                if (!partyEvent.HostId.equals(AppStorage.getUserId()) || !partyEvent.isCreatedByMe()) {
                    HomeEventObject homeEventObject = partyEvent.toHomeEventObject();
                    String uid = homeEventObject.Uid;
                    String message;
                    // The cache path is "<base>/brief/<uid>.myt". When AppStorage.exists rejects it, an event
                    // whose isCreatedByMe() is false is marked linked and private and cached, and
                    // event_linked is shown. Otherwise the unlink message is shown.
                    if (!AppStorage.exists(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), "brief"), uid + ".myt"))) {
                        try {
                            if (!homeEventObject.isCreatedByMe()) {
                                homeEventObject.Public = false;
                                homeEventObject.Linked = true;
                                homeEventObject.saveToCache();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message = eventActivity.getString(R.string.event_linked);
                    } else {
                        message = eventActivity.getString(R.string.unlink);
                    }
                    ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(message);
                    return;
                }
                return;
            }
            case 11: {
                // Only with the "me" radio checked: host name, HostId and HIdNo are copied from
                // the creator fields, then the host avatar is reloaded.
                if (eventActivity.binding.hostSection.meRadio.isChecked()) {
                    EventCoreInfo eventCoreInfo = eventActivity.event;
                    eventCoreInfo.Host = eventCoreInfo.Creator;
                    eventActivity.binding.hostSection.hostNameInput.setText(eventCoreInfo.Host);
                    eventCoreInfo.HostId = eventCoreInfo.CreatorId;
                    eventCoreInfo.HIdNo = eventCoreInfo.CIdNo;
                    eventActivity.setEditable(true);
                    eventActivity.loadHostIdAvatar();
                    return;
                }
                return;
            }
            case 12: {
                // Choosing "someone" sets the host to the literal "Someone", the default_host_id
                // string and HIdNo 0. layoutState 1 and openChatConnection run whether or not the
                // radio is checked.
                if (eventActivity.binding.hostSection.someoneRadio.isChecked()) {
                    EventCoreInfo eventCoreInfo = eventActivity.event;
                    eventCoreInfo.Host = "Someone";
                    eventCoreInfo.HostId = eventActivity.getString(R.string.default_host_id);
                    eventCoreInfo.HIdNo = 0;
                    eventActivity.binding.hostSection.hostNameInput.setText(eventCoreInfo.Host);
                    eventActivity.setEditable(true);
                }
                eventActivity.layoutState = 1;
                eventActivity.openChatConnection();
                return;
            }
            case 13: {
                eventActivity.getClass();
                b2_2.logEventValue("event_share_chat_with_host", "", "event");
                PartyEvent partyEvent = eventActivity.event;
                // Opens a chat with the host by HIdNo, seeding it with a user link built from
                // HostId and HIdNo.
                ChatActivity.start(partyEvent.HIdNo, new String[]{"mytreat://user/" + partyEvent.HostId + "/" + partyEvent.HIdNo});
                return;
            }
            case 14: {
                eventActivity.getClass();
                b2_2.logEventValue("live_share_chat_with_creator", "", "live");
                PartyEvent partyEvent = eventActivity.event;
                // Opens a chat with the creator by CIdNo, seeding it with an event link built from
                // Uid.
                ChatActivity.start(partyEvent.CIdNo, new String[]{"mytreat://event/" + partyEvent.Uid});
                return;
            }
            case 15: {
                boolean isPublic = eventActivity.event.Public;
                Visibility publicVisibility = Visibility.PUBLIC;
                Visibility onlyMeVisibility = Visibility.ONLY_ME;
                // The event holds only a Public flag, so the preselected choice is PUBLIC or
                // ONLY_ME; GROUP is listed but never chosen here.
                Visibility selected = isPublic ? publicVisibility : onlyMeVisibility;
                RelativeLayout container = eventActivity.binding.rootLayout;
                PanelViews panel = eventActivity.publicityPanel;
                panel.getClass();
                // Each lookup first records its id in missingId, so a null result leaves that id
                // for the exception below. For example, if des is absent, missingId is R.id.des
                // and the message names that resource.
                View panelView = LayoutInflater.from(container.getContext()).inflate(R.layout.publicity, null, false);
                int missingId = R.id.addMember;
                TextView addMember = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(panelView, R.id.addMember);
                if (addMember != null) {
                    missingId = R.id.box_group;
                    RelativeLayout boxGroup = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(panelView, R.id.box_group);
                    if (boxGroup != null) {
                        missingId = R.id.des;
                        TextView des = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(panelView, R.id.des);
                        if (des != null) {
                            missingId = R.id.done;
                            TextView done = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(panelView, R.id.done);
                            if (done != null) {
                                missingId = R.id.members;
                                RecyclerView members = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(panelView, R.id.members);
                                if (members != null) {
                                    missingId = R.id.options;
                                    RecyclerView options = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(panelView, R.id.options);
                                    if (options != null) {
                                        missingId = R.id.title;
                                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(panelView, R.id.title);
                                        if (title != null) {
                                            FragmentBinding panelBinding = new FragmentBinding((ConstraintLayout) panelView, addMember, boxGroup, des, done, members, options, title, 15);
                                            panel.b = panelBinding;
                                            ((TextView) panelBinding.quinary).setOnClickListener(new PanelClickListener(panel, 2, container));
                                            panel.i = selected;
                                            ArrayList optionItems = (ArrayList) panel.f;
                                            // The option list is built once and reused on later openings
                                            if (optionItems.size() == 0) {
                                                optionItems.add(new VisibilityOption(onlyMeVisibility, (Visibility) panel.i == onlyMeVisibility, R.drawable.ic_lock_v24, R.drawable.ic_lock_v16, AppUtils.getString(R.string.only_me), AppUtils.getString(R.string.onlyme_des)));
                                                optionItems.add(new VisibilityOption(publicVisibility, (Visibility) panel.i == publicVisibility, R.drawable.ic_public, R.drawable.ic_public_v16, AppUtils.getString(R.string.text_public), AppUtils.getString(R.string.public_des)));
                                                Visibility groupVisibility = Visibility.GROUP;
                                                optionItems.add(new VisibilityOption(groupVisibility, (Visibility) panel.i == groupVisibility, R.drawable.ic_group, R.drawable.ic_groups_16, AppUtils.getString(R.string.group), AppUtils.getString(R.string.group_des)));
                                            }
                                            // The adapter is created once, with ActionDispatcher
                                            // 13 as its listener, and is then reattached to each
                                            // newly inflated options list.
                                            if ((UserListAdapter) panel.g == null) {
                                                UserListAdapter adapter = new UserListAdapter(optionItems);
                                                adapter.listener = new ActionDispatcher(13, panel);
                                                panel.g = adapter;
                                            }
                                            ((RecyclerView) ((FragmentBinding) panel.b).septenary).setAdapter((UserListAdapter) panel.g);
                                            ((UserListAdapter) panel.g).refresh();
                                            // Errors while detaching or attaching the panel are
                                            // printed and the click still returns normally.
                                            try {
                                                container.removeView(((FragmentBinding) panel.b).getRoot());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                // MATCH_PARENT in both directions, so the
                                                // panel covers the whole root layout.
                                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                container.addView(((FragmentBinding) panel.b).getRoot(), params);
                                                ((FragmentBinding) panel.b).getRoot().setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the seven required views was not found in the inflated
                // publicity layout.
                String resourceName = panelView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 16: {
                // Cases 16 and 17 both route to the same handleActionClick.
                eventActivity.handleActionClick();
                return;
            }
            case 17: {
                eventActivity.handleActionClick();
                return;
            }
            case 18:
                eventActivity.binding.hintView.setVisibility(View.GONE);
                return;
            case 19: {
                eventActivity.getClass();
                MediaPicker picker = MediaPicker.getInstance();
                String[] paths = new String[1];
                // getOrCreateUid gives a new event a uid first, so the picker's target folder is
                // keyed by a real uid; results come back through editLauncher.
                String uid = eventActivity.event.getOrCreateUid();
                picker.folder = "public";
                paths[0] = AppFiles.publicPhotosFolder(uid);
                picker.launch(eventActivity.editLauncher, paths);
                return;
            }
            case 20: {
                PartyEvent partyEvent = eventActivity.event;
                String uid = partyEvent.Uid;
                GalleryFragment galleryFragment = new GalleryFragment("-");
                // The gallery gets the uid as pendingPath and the event itself before it is shown
                // under the "GalleryFragment" tag.
                galleryFragment.pendingPath = uid;
                androidx.fragment.app.FragmentManager screenManager = eventActivity.getScreenManager();
                galleryFragment.partyEvent = partyEvent;
                galleryFragment.show(screenManager, "GalleryFragment");
                return;
            }
            default:
                // The disconnect prompt appears only for a linked event; EventDialogAction 3
                // carries the answer, and any other event ignores the click.
                if (eventActivity.event.Linked) {
                    new PopupDialog().showSimple(eventActivity, eventActivity.getString(R.string.disconnect) + "?", eventActivity.getString(R.string.disconnect_des), eventActivity.getString(R.string.later), eventActivity.getString(R.string.disconnect), new EventDialogAction(eventActivity, 3));
                    return;
                }
                return;
        }
    }
}
