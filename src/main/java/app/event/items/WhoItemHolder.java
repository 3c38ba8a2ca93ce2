/*
 * Holds a guest row: the avatar card and image, an editable name, four toggle views for invite,
 * answer, attendance and payment, and a chat button. The constructor finds the views, attaches the
 * name listeners, resets the toggles and wires click listeners with indices 0 to 5. WhoAdapter
 * then calls reset and refresh around each bind so the toggles show the bound item's flags.
 */
package app.event.items;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvator.tipcalculator.ui.PressTouchListener;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;

import textfield.EditFocusListener;
import com.galvator.tipcalculator.velridor.component.EditorActionListener;

public final class WhoItemHolder extends WhoBaseHolder
{
    /**
     * Matches the view type that WhoAdapter.getItemViewType returns for a guest row.
     */
    public static final int TYPE_ITEM = 0;

    public final View avatarCard;
    public final ImageView avatar;
    public final EditText nameField;
    public final TextView inviteButton;
    public final TextView answerButton;
    public final TextView attendanceView;
    public final TextView paidView;
    public final TextView chatButton;
    public final WhoAdapter adapter;

    public WhoItemHolder(WhoAdapter adapter, RelativeLayout layout)
    {
        super(layout);

        this.adapter = adapter;

        this.avatarCard = layout.findViewById(R.id.cardAvatar);
        this.avatar = (ImageView) layout.findViewById(R.id.avatar);
        this.nameField = (EditText) layout.findViewById(R.id.name);
        this.inviteButton = (TextView) layout.findViewById(R.id.invite);
        this.answerButton = (TextView) layout.findViewById(R.id.answer);
        this.attendanceView = (TextView) layout.findViewById(R.id.attendance);
        this.paidView = (TextView) layout.findViewById(R.id.paid);
        this.chatButton = (TextView) layout.findViewById(R.id.chatNow);

        this.nameField.setOnFocusChangeListener(new EditFocusListener(3, this));
        this.nameField.setOnEditorActionListener(new EditorActionListener(2, this));
        // reset can run here, before any item is bound, because it reads no item field.
        this.reset();

        this.avatar.setOnClickListener(new WhoItemClickListener(this, 0));
        this.inviteButton.setOnClickListener(new WhoItemClickListener(this, 1));
        this.answerButton.setOnClickListener(new WhoItemClickListener(this, 2));

        // The attendance, paid and chat listeners are attached only when those views are found.
        if (this.attendanceView != null) {
            this.attendanceView.setOnClickListener(new WhoItemClickListener(this, 3));
        }

        if (this.paidView != null) {
            this.paidView.setOnClickListener(new WhoItemClickListener(this, 4));
        }

        if (this.chatButton != null) {
            this.chatButton.setOnClickListener(new WhoItemClickListener(this, 5));
        }
    }

    @Override
    public final void refresh()
    {
        // item must be set first; WhoAdapter assigns it before calling this.
        AppUtils.showToggleState(this.inviteButton, this.item.Invited);
        AppUtils.showToggleState(this.answerButton, this.item.Accepted);
        AppUtils.showToggleState(this.attendanceView, this.item.Attended);
        AppUtils.showToggleState(this.paidView, this.item.Paid);
    }

    @Override
    public final void reset()
    {
        AppUtils.showToggleState(inviteButton, false);
        AppUtils.showToggleState(this.answerButton, false);
        AppUtils.showToggleState(this.attendanceView, false);
        AppUtils.showToggleState(this.paidView, false);
        // Each call sets a fresh PressTouchListener on the invite button, replacing the previous
        // one, so repeated binds do not stack touch listeners.
        inviteButton.setOnTouchListener(new PressTouchListener(1));
    }
}
