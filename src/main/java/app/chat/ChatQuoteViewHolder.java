package app.chat;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvator.tipcalculator.ui.PanelViews;

/**
 * Quote row. It keeps the base row's listeners and adds ChatQuoteClickListener modes 0 and 1 on
 * two views from quoteViews.
 */
public final class ChatQuoteViewHolder extends ChatItemViewHolder {
    public final PanelViews quoteViews;

    public ChatQuoteViewHolder(ChatAdapter adapter, ConstraintLayout layout) {
        super(adapter, layout);

        quoteViews = PanelViews.bindChatQuote(layout);
        ((CardView) quoteViews.k).setOnClickListener(new ChatQuoteClickListener(this,0));
        ((ConstraintLayout) quoteViews.i).setOnClickListener(new ChatQuoteClickListener(this,1));
    }
}
