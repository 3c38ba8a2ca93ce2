/*
 * Wraps an inflated action row. bind casts the view to RelativeLayout, keeps it as both layout and
 * root, and finds the chat, delete and cancel texts by id. bindVariant does exactly the same.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvator.tipcalculator.R;

/**
 * The delete-confirmation row (layouts tip_who_item_action, tip_supporter_item_action,
 * who_item_action): chat, delete and cancel actions on a RelativeLayout root.
 */
public final class DialogActionsBinding {
    public RelativeLayout layout, root;
    public TextView chatNowAction, delete, cancel;

    public static DialogActionsBinding bind(View view) {
        DialogActionsBinding b = new DialogActionsBinding();
        // A root that is not a RelativeLayout throws ClassCastException. An id missing from the
        // layout leaves its field null.
        b.layout = b.root = (RelativeLayout) view;
        b.chatNowAction = view.findViewById(R.id.chatNowAction);
        b.delete = view.findViewById(R.id.delete);
        b.cancel = view.findViewById(R.id.cancel);
        return b;
    }

    public static DialogActionsBinding bindVariant(View view) {
        return bind(view);
    }
}
