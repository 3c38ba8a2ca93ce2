/*
 * Runs the share menu actions for one live event card, reading the event from the holder at click
 * time. Each recognized item calls b2_2.logEventValue and then either opens a chat with the
 * creator that carries an event link, copies the event's web path and shows a toast, shares that
 * path with the summary, or shares an HTML invitation.
 */
package events.live;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;

import app.dialog.ToastManager;
import text.StringUtil;

public final class ShareMenuItemListener implements PopupMenu.OnMenuItemClickListener {
	public final LiveEventViewHolder holder;

	/**
	 * Constructor
	 *
	 * @param holder current holder
	 */
	public ShareMenuItemListener(LiveEventViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		EventCoreInfo object = holder.eventInfo;

		switch (menuItem.getItemId()) {
			case R.id.action_share_chat_with_creator: {
				b2_2.logEventValue("live_share_chat_with_creator", "", "live");
				ChatActivity.start(object.CIdNo, "mytreat://event/" + object.Uid);
				break;
			}

			case R.id.action_share_copy_link: {
				b2_2.logEventValue("live_share_copy_link", "", "live");
				AppUtils.copyToClipboard(object.getHtmlPath());
				ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(AppUtils.getString(R.string.link_copied));
				break;
			}

			case R.id.action_share_facebook: {
				// This case logs under the "event" category, while the other cases use "live".
				b2_2.logEventValue("event_share_facebook", "", "event");
				b2_2.shareLink(object.getHtmlPath(), object.getSummary());
				break;
			}

			case R.id.action_share_via: {
				String title = object.getSummary();
				// The message is the summary, a blank line, and then HTML: a greeting with Host,
				// the invitation text, and an anchor whose text and target are both getHtmlPath.
				String message = String.format("%s\n\n%s", title, StringUtil.builderOf(
					// Greeting
					"" + String.format("%s %s.<br><br>", AppUtils.getString(R.string.hello_iam), object.Host))

					// Invitation
					.append(AppUtils.getString(R.string.please_check_invitation)).append("<br><br>").toString()

					// Weblink
					+ "<a href=\"" + object.getHtmlPath() + "\">"
					+ object.getHtmlPath() + "</a><br><br>");
				b2_2.shareHtml(title, message);
				b2_2.logEventValue("live_share_via", "", "live");
				break;
			}
		}

		// Every item, including an unmatched id, is reported as handled.
		return true;
	}
}
