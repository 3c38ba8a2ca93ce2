/*
 * Finds the four views of an options row, and sends a tap on the row or on its radio button to
 * listener as the adapter position.
 */
package publicity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.R;

/**
 * A row of R.layout.publicity_item; a tap on the row or its radio button goes to listener.
 */
public final class PublicityViewHolder extends ViewHolderBase implements View.OnClickListener {
    public PublicityItem item;
    public final RadioButton checkButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView detailView;
    /**
     * Set after construction; while it is null, taps are ignored.
     */
    public PublicityListener listener;

    public PublicityViewHolder(ConstraintLayout root) {
        super(root);
        checkButton = root.findViewById(R.id.check);
        iconView = root.findViewById(R.id.icon);
        titleView = root.findViewById(R.id.name);
        detailView = root.findViewById(R.id.des);
        root.setOnClickListener(this);
        // The radio button handles its own clicks, so it needs this listener too for a tap on it
        // to reach listener.
        checkButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) listener.onOptionClicked(getAdapterPosition());
    }
}
