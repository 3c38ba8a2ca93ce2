/*
 * The work is chosen by the kind given at construction, and target must match it: a
 * SearchController for 3 and a SyncStatusPanel for 4. A mismatched target throws
 * ClassCastException on the first change.
 */
package listeners;

import com.galvator.tipcalculator.velridor.component.SearchController;
import com.galvator.tipcalculator.velridor.component.SyncStatusPanel;

/**
 * Adapter data observers by kind (RecyclerView.AdapterDataObserver). onChanged() runs after every change
 * of the observed adapter: kind 3 refreshes the search result count, kind 4 the tip list status
 * line. Kind 5 (the chat list) has no work of its own here.
 */
public class AdapterChangeObserver {
    public final int kind;
    public final Object target;

    public AdapterChangeObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onChanged() {
        switch (kind) {
            case 3:
                ((SearchController) target).updateResultText();
                break;
            case 4:
                ((SyncStatusPanel) target).updateStatus();
                break;
            // Any other kind, 5 included, ignores the change.
            default:
                break;
        }
    }
}
