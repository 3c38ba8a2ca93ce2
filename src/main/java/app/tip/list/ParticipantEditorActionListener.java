/*
 * Handles the keyboard action key for the participant name field (kind 0) and the paid amount
 * field (any other kind). Each branch saves the field into the holder's item. The return value
 * tells TextView whether the action was consumed.
 */
package app.tip.list;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvator.libs.AppStorage;

import amounts.NumberParser;

public final class ParticipantEditorActionListener implements TextView.OnEditorActionListener {
    public final ParticipantRowViewHolder holder;

    public ParticipantEditorActionListener(ParticipantRowViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.kind) {
            // AppStorage.hideKeyboard is called only for done, go, none or unspecified. Other actions, such as
            // next, skip it, yet the text is still stored.
            case 0:
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NONE
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)

                    AppStorage.hideKeyboard(v);

                // The name is stored whether or not the keyboard was hidden.
                holder.item.Name = v.getText().toString();
                // An empty name returns false, so the keyboard's default handling for that action
                // still runs. A non-empty name consumes it.
                return !holder.item.Name.isEmpty();
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NONE
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)

                    AppStorage.hideKeyboard(v);

                String text = v.getText().toString();
                // The text is parsed, then formatted again and written back, so the field shows
                // the normalized form of what was typed. setText also notifies the field's text
                // watchers.
                holder.item.PaidAmount = NumberParser.parseAmount(text);
                String value = NumberParser.formatAmount(holder.item.PaidAmount);
                holder.paidAmountInput.setText(value);
                // Whether the action is consumed depends on the raw text being non-empty, not on
                // the parsed amount.
                return !text.isEmpty();
        }
    }

    public final int kind;
}
