/*
 * bind casts the card root to CardView and reads each child by id into a public field. Several
 * fields share one view, so an image, listener or visibility set through one name shows through
 * its partners.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvator.tipcalculator.R;

/**
 * The live event card (layout live_event_item). The favourite icon is also read as favoriteIcon
 * and favoriteButton, the link button as linkView, the QR image as photoView.
 */
public final class ItemCardBinding {
    public CardView root;
    public View body, avatarBox, qrView, favGroup, tapToUpdate;
    public TextView viewCount, summary, datetime, stars, title, duration, time, timeTo, total, why, who, where, favCount;
    public ImageView avatar, fav, favoriteIcon, favoriteButton, clone, linkView, qrcode, more, photoView;
    public RecyclerView photos;

    public static ItemCardBinding bind(View view) {
        ItemCardBinding b = new ItemCardBinding();
        // A root that is not a CardView throws ClassCastException.
        b.root = (CardView) view;
        b.body = view.findViewById(R.id.body);
        b.avatarBox = view.findViewById(R.id.avatarBox);
        b.qrView = view.findViewById(R.id.qrView);
        b.favGroup = view.findViewById(R.id.favGroup);
        b.tapToUpdate = view.findViewById(R.id.tapToUpdate);
        b.viewCount = view.findViewById(R.id.viewCount);
        b.summary = view.findViewById(R.id.summary);
        b.datetime = view.findViewById(R.id.datetime);
        b.stars = view.findViewById(R.id.stars);
        b.title = view.findViewById(R.id.title);
        b.duration = view.findViewById(R.id.duration);
        b.time = view.findViewById(R.id.time);
        b.timeTo = view.findViewById(R.id.timeTo);
        b.total = view.findViewById(R.id.total);
        b.why = view.findViewById(R.id.why);
        b.who = view.findViewById(R.id.who);
        b.where = view.findViewById(R.id.where);
        b.favCount = view.findViewById(R.id.favCount);
        b.avatar = view.findViewById(R.id.avatar);
        // fav, favoriteIcon and favoriteButton hold one ImageView.
        b.fav = b.favoriteIcon = b.favoriteButton = view.findViewById(R.id.fav);
        // linkView is the clone view, not a separate link view.
        b.clone = b.linkView = view.findViewById(R.id.clone);
        b.qrcode = view.findViewById(R.id.qrcode);
        b.more = view.findViewById(R.id.more);
        // photoView comes from the qrImage id and is a different view from qrcode.
        b.photoView = view.findViewById(R.id.qrImage);
        b.photos = view.findViewById(R.id.photos);
        return b;
    }
}
