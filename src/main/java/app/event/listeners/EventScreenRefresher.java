/*
 * Refreshes parts of the event screen from the activity's event and its permission flags, choosing
 * the work by mode. Mode 0 enables or disables the four action buttons. Modes 1, 2 and any other
 * value reload the views, stop the refresh spinner and set the section edit buttons. canEdit is
 * fixed at construction and combines with isHost, Public, Linked and readOnly to decide what is
 * enabled.
 */
package app.event.listeners;


import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.EventActivity;

public final class EventScreenRefresher implements Runnable {
    public final int mode;
    public final EventActivity activity;
    public final boolean canEdit;

    public EventScreenRefresher(EventActivity activity, boolean canEdit, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.canEdit = canEdit;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // An action is enabled when the event is public or linked and the user is the
                // host, or when canEdit is true. For example, a private, unlinked event shown to
                // its host stays disabled unless canEdit is true.
                this.activity.binding.actionsSection.addAction.setEnabled(((this.activity.event.Public || this.activity.event.Linked) && this.activity.isHost) || this.canEdit);
                this.activity.binding.actionsSection.editAction.setEnabled(((this.activity.event.Public || this.activity.event.Linked) && this.activity.isHost) || this.canEdit);
                this.activity.binding.actionsSection.shareAction.setEnabled(((this.activity.event.Public || this.activity.event.Linked) && this.activity.isHost) || this.canEdit);
                this.activity.binding.actionsSection.deleteAction.setEnabled(((this.activity.event.Public || this.activity.event.Linked) && this.activity.isHost) || this.canEdit);
                // Read-only overrides the permission rule above, so all four actions end up
                // disabled. This block must stay after the computed setEnabled calls.
                if (this.activity.readOnly) {
                    this.activity.binding.actionsSection.addAction.setEnabled(false);
                    this.activity.binding.actionsSection.editAction.setEnabled(false);
                    this.activity.binding.actionsSection.shareAction.setEnabled(false);
                    this.activity.binding.actionsSection.deleteAction.setEnabled(false);
                    return;
                }
                return;
            case 1:
                // canEdit picks the title: true shows event_details and false shows
                // event_creation. Mode 1 does not rebuild the food and who sections, and it leaves
                // editWhereButton and the read-only rule alone.
                this.activity.binding.titleSection.titleText.setText(this.canEdit ? R.string.event_details : R.string.event_creation);
                this.activity.populateViews();
                this.activity.hideLoadingDelayed();
                this.activity.binding.refreshLayout.setRefreshing(false);
                this.activity.binding.sections.editFoodButton.setEnabled(this.canEdit || this.activity.isHost);
                this.activity.binding.sections.editWhoButton.setEnabled(this.canEdit || this.activity.isHost);
                return;
            case 2:
                this.activity.binding.titleSection.titleText.setText(this.canEdit ? R.string.event_details : R.string.event_creation);
                // Rebuilds the food and who sections before populateViews fills the screen.
                this.activity.setupFoodSection(false);
                this.activity.setupWhoSection(false);
                this.activity.populateViews();
                this.activity.hideLoadingDelayed();
                this.activity.binding.refreshLayout.setRefreshing(false);
                this.activity.binding.sections.editWhereButton.setEnabled(!this.activity.event.Linked);
                this.activity.binding.sections.editFoodButton.setEnabled(this.canEdit || this.activity.isHost);
                this.activity.binding.sections.editWhoButton.setEnabled(this.canEdit || this.activity.isHost);
                // For the where and food buttons, read-only overrides the rules above, but
                // editWhoButton is forced on.
                if (this.activity.readOnly) {
                    this.activity.binding.sections.editWhereButton.setEnabled(false);
                    this.activity.binding.sections.editFoodButton.setEnabled(false);
                    this.activity.binding.sections.editWhoButton.setEnabled(true);
                    return;
                }
                return;
        }
        // Any mode other than 0, 1 or 2 runs the same steps as mode 2 but always shows the
        // event_details title, whatever canEdit is.
        this.activity.binding.titleSection.titleText.setText(R.string.event_details);
        this.activity.setupFoodSection(false);
        this.activity.setupWhoSection(false);
        this.activity.populateViews();
        this.activity.hideLoadingDelayed();
        this.activity.binding.refreshLayout.setRefreshing(false);
        this.activity.binding.sections.editWhereButton.setEnabled(!this.activity.event.Linked);
        this.activity.binding.sections.editFoodButton.setEnabled(this.canEdit || this.activity.isHost);
        this.activity.binding.sections.editWhoButton.setEnabled(this.canEdit || this.activity.isHost);
        if (this.activity.readOnly) {
            this.activity.binding.sections.editWhereButton.setEnabled(false);
            this.activity.binding.sections.editFoodButton.setEnabled(false);
            this.activity.binding.sections.editWhoButton.setEnabled(true);
        }
    }
}
