/*
 * Applies the result of a like request to its view holder. On both success and failure it then
 * reports the holder's current Favorite state for its position, if an adapter listener is set.
 */
package events.live;

import org.json.JSONObject;

import app.compat.ResultCallback;
import utils.CommonUtils;

/**
 * Like callback
 */
public final class LikeCallback extends ResultCallback {
	public final LiveEventViewHolder holder;

	/**
	 * Constructor
	 *
	 * @param holder current holder
	 */
	public LikeCallback(LiveEventViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onSuccess(JSONObject json) {
		// Update like value
		if (json.has("likes")) {
			// The has check leaves Likes unchanged when the response has no "likes" key.
			holder.eventInfo.Likes = CommonUtils.optInt(json, "likes", 0);
		}

		if (holder.adapterListener != null) {
			// The position is read when the response arrives, not when the request was sent.
			holder.adapterListener.onFavoriteChanged(holder.getAdapterPosition(), holder.eventInfo.Favorite);
		}
	}

	@Override
	public void onFailure(String message) {
		if (holder.adapterListener != null) {
			holder.adapterListener.onFavoriteChanged(holder.getAdapterPosition(), holder.eventInfo.Favorite);
		}
	}
}
