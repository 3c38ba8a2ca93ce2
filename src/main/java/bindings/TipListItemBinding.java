/*
 * Two factories fill one binding class from two row layouts. Each leaves the other's fields null,
 * so callers should read only the fields set by the factory they used.
 */
package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvator.tipcalculator.R;

/**
 * The tip-list rows: the plain row (layout tip_list_item: title and detail) and the row with its
 * buttons (layout tip_list_item_action: chat, share, publish, remove, delete).
 */
public final class TipListItemBinding {
    public TextView titleText, detailText;
    public TextView chatButton, tipButton, publishButton, removeButton, deleteButton;

    /**
     * Fills only titleText and detailText; a layout that lacks one of these ids leaves that field
     * null.
     */
    public static TipListItemBinding bindConstraint(ConstraintLayout layout) {
        TipListItemBinding b = new TipListItemBinding();
        b.titleText = layout.findViewById(R.id.title);
        b.detailText = layout.findViewById(R.id.detail);
        return b;
    }

    /**
     * Fills only the five button fields.
     */
    public static TipListItemBinding bindRelative(RelativeLayout layout) {
        TipListItemBinding b = new TipListItemBinding();
        b.chatButton = layout.findViewById(R.id.chatButton);
        // tipButton holds the view whose id is shareButton.
        b.tipButton = layout.findViewById(R.id.shareButton);
        b.publishButton = layout.findViewById(R.id.publishButton);
        b.removeButton = layout.findViewById(R.id.removeButton);
        b.deleteButton = layout.findViewById(R.id.deleteButton);
        return b;
    }
}
