package events.live;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.google.android.gms.ads.AdView;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ui.binding.ItemCardBinding;
import app.compat.ResultCallback;
import app.datetime.DateUtils;
import viewmodel.LiveViewModel;
import numbers.NumberParser;
import support.QrBackPressCallback;
import network.RequestClient;

/**
 * Recycler adapter for live events. View type 1 is an ad card and 0 a regular event. Counts and
 * positions always come from items, not filteredItems.
 */
public final class LiveEventAdapter extends AdapterBase {
	public final QrBackPressCallback qrBackCallback = new QrBackPressCallback(4, this, false);
	public final AdapterCallback holderCallbacks = new AdapterCallback(0, this);

	public LiveViewModel eventListener;
	public ItemCountListener countListener;
	public PositionListener positionListener;
	public ResultCallback statusListener;
	public android.content.Context photoLoader;
	public ArrayList<CalendarEventObject> items = new ArrayList<>();
	public ArrayList<CalendarEventObject> filteredItems = new ArrayList<>();

	/**
	 * Constructor
	 *
	 * @param itemList list of items
	 */
	public LiveEventAdapter(ArrayList<CalendarEventObject> itemList) {
		// The given list is kept by reference, so later changes to it show up here. filteredItems
		// starts as a separate copy.
		this.items = itemList;
		this.filteredItems = new ArrayList<>(itemList);
	}

	@Override
	public ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		BaseEventViewHolder holder;

		if (viewType == 1) {
			View view = inflater.inflate(R.layout.live_event_item_ads, null, false);

			// The ad layout must contain the large ad view
			if ((AdView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.adLarge) == null) {
				// Throws at inflation with the resource name, so a layout without adLarge fails
				// here rather than later.
				String resourceName = view.getResources().getResourceName(R.id.adLarge);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}

			holder = new LargeAdViewHolder(this, (CardView) view);
		} else {
			ItemCardBinding binding = ItemCardBinding.bind(inflater.inflate(R.layout.live_event_item, null, false));
			holder = new LiveEventViewHolder(this, binding.root);
		}

		// Every holder, ad or event, shares the same view model, position listener and adapter
		// callbacks.
		holder.viewModel = eventListener;
		holder.listener = positionListener;
		holder.adapterListener = holderCallbacks;

		return holder;
	}

	@Override
	public int getItemViewType(int position) {
		// A type must be returned even with no items. getItem would return null here, so 0 is
		// used.
		if (getCount() == 0) {
			return 0;
		} else {
			return getItem(position).IsForAds ? 1 : 0;
		}
	}

	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position) {
		if (holder instanceof LargeAdViewHolder) {
			((LargeAdViewHolder) holder).eventInfo = getItem(position);
			((LargeAdViewHolder) holder).bindDetails();
			return;
		}
		LiveEventViewHolder viewHolder = (LiveEventViewHolder) holder;

		if (getCount() == 0) {
			return;
		}

		CalendarEventObject object = viewHolder.eventInfo = getItem(position);
		object.getClass().toString();
		object.toJson();

		// Update normal view
		if (viewHolder.itemViewType == 0) {
			// Reset image first
			com.bumptech.glide.RequestBuilder glide = com.bumptech.glide.Glide.with(FrameworkApplication.getAppContext())
					.load(links.UriFactory.avatarUri(object.CreatorId).toString())
					.placeholder(R.drawable.com_facebook_profile_picture_blank_square)
					.apply(RequestClient.defaultOptions())
					.centerInside();

			// Start loading image
			glide.into(viewHolder.binding.avatar);

			// Show the event details
			ItemCardBinding body = viewHolder.binding;
			// Summary reads "Host | Name".
			String summary = String.format("%s | %s", object.Host, object.Name);
			body.summary.setText(summary);
			long timestamp = object.DateLong;
			// 24-hour time, then weekday, day, month and two-digit year, in the device locale and
			// time zone.
			final String format = "HH:mm | EEE, dd MMM yy";
			SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
			dateFormat.setTimeZone(TimeZone.getDefault());
			timestamp = DateUtils.normalizeTimestamp(timestamp);
			String date = dateFormat.format(new Date(timestamp));
			body.datetime.setText(date);
			String viewCount = String.format("%s %s", NumberParser.formatCount(object.ViewCount), AppUtils.getString(R.string.views));
			body.viewCount.setText(viewCount);

			// Five-slot rating: Marks filled stars, then empty ones. For example, Marks 3 gives "|
			// ★★★☆☆". Marks above 5 gives that many filled stars and no empty ones.
			StringBuilder stars = new StringBuilder("| ");

			for (int i = 0; i < object.Marks; i++) {
				stars.append("★");
			}

			for (int i = object.Marks; i < 5; i++) {
				stars.append("☆");
			}

			body.stars.setText(stars.toString());
			body.title.setText(object.Name);

			// Duration between starts and ends
			long star = object.DateLong;
			long end = object.DateLongTo;
			// Example: 90,061,500 ms gives diff 90,061 s, which is 1 day, 1 h, 1 min, 1 s, with
			// milli 500.
			long diff = (end - star) / 1000;
			long days = diff / 3600 / 24;
			long hour = (diff - days * 3600 * 24) / 3600;
			long minute = (diff - days * 3600 * 24 - hour * 3600) / 60;
			long seconds = diff % 60;
			long milli = ((end - star) - ((days * 3600 * 24 + hour * 3600 + minute * 60 + seconds) * 1000));
			String time;

			// Only the three largest units are shown. Under a minute it shows
			// seconds.milliseconds, e.g. "05.250s". An end before the start makes every part zero
			// or negative, so it falls to the last format.
			if (days > 0) {
				time = String.format("%02dd %02dh %02dm", days, hour, minute);
			} else if (hour > 0) {
				time = String.format("%02dh %02dm %02ds", hour, minute, seconds);
			} else if (minute > 0) {
				time = String.format("%02dm %02ds", minute, seconds);
			} else {
				time = String.format("%02d.%03ds", seconds, milli);
			}

			body.duration.setText(String.format("%s: %s", AppUtils.getString(R.string.during), time));
			body.time.setText(object.formatDate());

			// Show end date
			object.DateTo = DateUtils.formatRelativeDateTime(object.DateLongTo);
			body.timeTo.setText(object.DateTo);

			// Check if currency is available
			if (object.Currency.isEmpty()) {
				object.Currency = "$";
			}

			body.total.setText(String.format("%s %s", NumberParser.formatNumber(object.Total), object.Currency));

			// Show the details
			body.why.setVisibility(object.Why.isEmpty() ? View.GONE : View.VISIBLE);
			body.who.setVisibility(object.Who.isEmpty() ? View.GONE : View.VISIBLE);
			body.where.setVisibility(object.Where.isEmpty() ? View.GONE : View.VISIBLE);

			// Set texts
			body.why.setText(object.Why);
			body.who.setText(object.Who);
			body.where.setText(object.Where);

			// Show likes
			String likes = "";

			// Zero or negative likes leave the count blank instead of showing "0".
			if (object.Likes > 0) {
				likes = NumberParser.formatCount(object.Likes);
			}

			body.favCount.setText(likes);

			// Show photos
			if (viewHolder.photoAdapter != null) {
				CalendarEventObject eventInfo = viewHolder.eventInfo;
				viewHolder.photoAdapter.listener = eventInfo;

				String creatorId = eventInfo.CreatorId;
				String uid = eventInfo.Uid;
				ArrayList<GalleryItem> photos = eventInfo.Photos;
				ArrayList<GalleryItem> items = viewHolder.photoAdapter.photos;
				// The holder's photo list is cleared on every bind, so a recycled card never keeps
				// the previous event's photos.
				items.clear();

				// Only photos stored in the cloud are shown
				if (!creatorId.isEmpty() && !uid.isEmpty()) {
					for (GalleryItem photo : photos) {
						if (!photo.Cloud) {
							continue;
						}

						// Get the photo
						GalleryItem item = GalleryItem.fromCloudPath(creatorId, uid, photo.Name);
						item.Cloud = photo.Cloud;

						// Add item to list
						items.add(item);
					}
				}
			}

			// Update columns of the photo gallery
			if (body.photos.getLayoutManager() instanceof GridLayoutManager) {
				GridLayoutManager manager = (GridLayoutManager) body.photos.getLayoutManager();

				if (manager != null) {
					int count = viewHolder.photoAdapter.getItemCount();
					// Span is the photo count clamped to 1..AppFiles.config().maxPreviewPhotos. With a limit of 4, 3
					// photos give 3 columns and 0 photos give 1. The fallback to 2 applies only
					// when the limit is below 1.
					int span = Math.max(1, Math.min(count, AppFiles.config().maxPreviewPhotos));
					manager.setSpanCount(span <= AppFiles.config().maxPreviewPhotos ? span : 2);
				}
			}

			// Update photo gallery
			viewHolder.photoAdapter.notifyDataSetChanged();
		}

		// Runs for every bound position, after the event fields above.
		viewHolder.bindDetails();
	}

	@Override
	public int getItemCount() {
		return getCount();
	}

	/**
	 * Add item to the list
	 *
	 * @param item event object
	 */
	public final void addItem(CalendarEventObject item) {
		items.add(item);
		// Notifies the insertion at the new last index of items.
		notifyItemInserted(items.size() - 1);
		updateFiltered(item, 1);

		if (statusListener != null) {
			statusListener.onUpdated();
		}

		// Notify about changes
		if (countListener != null) {
			countListener.onCountChanged(getCount());
		}
	}

	/**
	 * Restore the filtered items when empty
	 */
	public final void showAll() {
		// Refills filteredItems only when it is empty. A partially filtered list is left as is.
		// The reported count is always items.size().
		if (filteredItems.size() == 0) {
			filteredItems.addAll(items);
		}

		// Notify about changes
		if (countListener != null) {
			countListener.onCountChanged(getCount());
		}
	}

	/**
	 * Remove all items
	 */
	public final void clearItems() {
		items.clear();
		filteredItems.clear();
		notifyDataSetChanged();
	}

	/**
	 * Get the item at a position
	 *
	 * @param position item position
	 * @return event object, or null if the list is empty
	 */
	public final CalendarEventObject getItem(int position) {
		// An empty list returns null. A position outside a non-empty list throws
		// IndexOutOfBoundsException.
		if (items.size() > 0) {
			return items.get(position);
		}
		
		return null;
	}

	/**
	 * Get list count
	 *
	 * @return items count
	 */
	public final int getCount() {
		return items.size();
	}

	/**
	 * Update filtered items
	 *
	 * @param item   event object
	 * @param action operation type (1 => add, -1 => remove, 2 => update)
	 */
	public final void updateFiltered(CalendarEventObject item, int action) {
		if (item == null) {
			return;
		}

		// Add appends the item, as addItem does to items. Remove and update act only on an item
		// already in filteredItems (matched by equals). Unknown actions leave the list unchanged.
		int itemIndex = filteredItems.indexOf(item);

		if (itemIndex < 0 && action != 1) {
			return;
		}

		// Remove item
		if (action == -1) {
			filteredItems.remove(itemIndex);
		} // Add item
		else if (action == 1) {
			filteredItems.add(item);
		}

		// Update item
		else if (action == 2) {
			filteredItems.set(itemIndex, item);
		}
	}
}
