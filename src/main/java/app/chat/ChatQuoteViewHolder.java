package app.chat;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.l7_2;

/**
 * Quote row. It keeps the base row's listeners and adds ChatQuoteClickListener modes 0 and 1 on
 * two views from views2.
 */
public final class ChatQuoteViewHolder extends ChatItemViewHolder {
    public final l7_2 views2;

    public ChatQuoteViewHolder(ChatAdapter adapter, ConstraintLayout viewHolder) {
        super(adapter, viewHolder);

        views2 = l7_2.b(viewHolder);
        ((CardView) views2.k).setOnClickListener(new ChatQuoteClickListener(this,0));
        ((ConstraintLayout) views2.i).setOnClickListener(new ChatQuoteClickListener(this,1));
    }
}
