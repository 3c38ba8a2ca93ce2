/*
 * Closes the visibility panel and applies its choice to the EventActivity that owns the container.
 */
package clicks;

import android.view.View;
import android.widget.RelativeLayout;

import com.galvator.tipcalculator.ui.event.EventActivity;

import com.galvator.tipcalculator.ui.PanelViews;

import app.ui.FragmentBinding;
import publicity.Visibility;

/**
 * "Done" on the event's visibility panel (kind 2): the chosen visibility is applied to the event
 * through its private/public buttons, and the panel is closed.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final PanelViews panel;
    public final int kind;
    public final RelativeLayout container;

    public PanelClickListener(PanelViews panel, int kind, RelativeLayout container) {
        this.panel = panel;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        View root = ((FragmentBinding) panel.b).getRoot();
        // The panel's root is removed from the container first; the container's context must be
        // the EventActivity or the cast below fails.
        container.removeView(root);
        EventActivity activity = (EventActivity) container.getContext();
        Visibility chosen = (Visibility) panel.i;
        // GroupShare is set before the button click, and only GROUP sets it to true; GROUP and
        // every other choice except PUBLIC click the private button.
        activity.event.GroupShare = chosen == Visibility.GROUP;
        (chosen == Visibility.PUBLIC ? activity.binding.visibilityBar.publicButton
                : activity.binding.visibilityBar.privateButton).performClick();
        activity.setEditable(true);
    }
}
