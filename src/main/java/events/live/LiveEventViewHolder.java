package events.live;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.galvator.tipcalculator.R;

import ui.binding.ItemCardBinding;
import gallery.PreviewAdapter;
import ads.loader.ResourceUtils;
import requests.RequestPriority;
import network.RequestClient;
import views.ViewUtils;
import widgets.TextViewHelper;

/**
 * Card holder for a regular live event. Listeners are attached once here and stay on the holder
 * while it is rebound to other items.
 */
public class LiveEventViewHolder extends BaseEventViewHolder {

	public final ItemCardBinding binding;
	public final LiveEventAdapter adapter;

	public PreviewAdapter photoAdapter;

	/**
	 * Constructor
	 *
	 * @param adapter parent adapter
	 * @param layout  card view of the item
	 */
	public LiveEventViewHolder(LiveEventAdapter adapter, CardView layout) {
		super(layout);
		this.adapter = adapter;
		binding = ItemCardBinding.bind(layout);

		// Show details
		binding.body.setOnClickListener(new ViewClickListener(this, 0));
		binding.avatarBox.setOnClickListener(new ViewClickListener(this, 1));
		binding.viewCount.setOnClickListener(new EventCardClickListener(this, layout, 0));
		binding.qrView.setOnClickListener(new ViewClickListener(this, 2));
		binding.favGroup.setOnClickListener(new ViewClickListener(this, 3));
		binding.clone.setOnClickListener(new ViewClickListener(this, 4));
		binding.qrcode.setOnClickListener(new ViewClickListener(this, 5));
		binding.more.setOnClickListener(new EventCardClickListener(this, layout, 1));

		// photoAdapter is always null during construction, so every holder gets its own
		// PreviewAdapter.
		if (photoAdapter == null) {
			photoAdapter = new PreviewAdapter();
			Object loader = adapter.photoLoader;
			binding.photos.setAdapter(photoAdapter);
		}
	}

	/**
	 * Update item details
	 */
	public void bindDetails() {
		ItemCardBinding body = binding;

		// Tint icons
		ViewUtils.setTint(body.fav, R.color.android_black);
		ViewUtils.setTint(body.clone, R.color.android_black);
		ViewUtils.setTint(body.qrcode, R.color.android_black);
		ViewUtils.setTint(body.more, R.color.android_black);

		// Store current favorite state
		boolean favorite = eventInfo.Favorite;

		// Update favorite
		AppUtils.showFavoriteState(body.fav, favorite);

		// Current time
		long now = System.currentTimeMillis() / 60000 * 60000;

		// Set background for started time and ended time
		body.time.setBackgroundResource(eventInfo.DateLong >= now ? R.drawable.rounded_primary_trans : 0);
		// Start and end times are compared with the current time cut to the whole minute, e.g.
		// 125,000 ms becomes 120,000, so a time within the current minute is still highlighted.
		body.timeTo.setBackgroundResource(eventInfo.DateLongTo >= System.currentTimeMillis() / 60000 * 60000
				? R.drawable.rounded_primary_trans : 0);

		// Use fixed color
		if (body.title != null) {
			TextViewHelper.setCompoundDrawables(body.title, 0, 0, 0, 0);
		}
		body.title.setTextColor(ResourceUtils.getColor(R.color.dark));

		// Hide the update hint
		body.tapToUpdate.setVisibility(View.GONE);

		// Cloned
		String cloned = eventInfo.Uid + ".myt";
		String brief = "brief";
		// INVISIBLE keeps the clone button's space in the layout. It is hidden when AppStorage.exists holds
		// for the name built from "brief" and Uid + ".myt".
		body.clone.setVisibility(AppStorage.exists(AppStorage.joinPath(AppStorage.joinPath(AppFiles.userFolder(), brief), cloned)) ? View.INVISIBLE : View.VISIBLE);

		// Show the QR view only for selected items
		body.qrView.setVisibility(eventInfo.selected ? View.VISIBLE : View.GONE);
	}

	/**
	 * Update favorite and like
	 */
	public final void requestLike() {
		// Sends the current Favorite state as "q" ("1" or "0"), with the event Uid and the idno
		// from AppStorage.getIdNo(). LikeCallback applies the result.
		String eventId = eventInfo.Uid;
		int identifier = AppStorage.getIdNo();
		int status = eventInfo.Favorite ? 1 : 0;
		LikeCallback callback = new LikeCallback(this);

		// Update like value
		Bundle request = BundleUtils.bundleOf("tag", "liveLike", "a", "like");
		request.putString("q", status == 1 ? "1" : "0");
		request.putString("uid", eventId);
		request.putString("idno", String.valueOf(identifier));

		RequestClient.request(AppUtils.liveUrl, request, RequestPriority.MEDIUM, callback);
	}
}
