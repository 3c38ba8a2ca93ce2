package containers;

import com.galvator.tipcalculator.velridor.object.TipSponsorItem;

import java.util.List;

/**
 * The editor's sponsor list (kind 14): its owner, items, list view and adapter.
 */
public class AppContainer extends holder.AppContainer {
    public final int kind;
    public Object owner;
    public Object listView;

    public AppContainer(int kind) {
        this.kind = kind;
    }

    /** The sponsors' amounts added up. */
    public double sumTotal() {
        double total = 0;
        if (items != null) {
            for (Object item : (List<?>) items) {
                total += ((TipSponsorItem) item).Amount;
            }
        }
        return total;
    }
}
