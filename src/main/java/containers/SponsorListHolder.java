/*
 * Extends the editor's list holder with a fixed kind, an owner and a list view, and sums the
 * sponsors' contributions.
 */
package containers;

import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;

import java.util.List;

/**
 * The editor's sponsor list (kind 14): its owner, items, list view and adapter.
 */
public class SponsorListHolder extends holder.EditorListHolder {
    public final int kind;
    public Object owner;
    public Object listView;

    public SponsorListHolder(int kind) {
        this.kind = kind;
    }

    /** The sponsors' amounts added up; a percentage sponsor covers its share of the owner's bill. */
    public double sumTotal() {
        // Percentage sponsors need owner to be a TipEventEditor whose billPayment is set. Items
        // must all be TipSponsorItem, or the casts throw ClassCastException.
        double total = 0;
        if (items != null) {
            for (Object item : (List<?>) items) {
                TipSponsorItem sponsor = (TipSponsorItem) item;
                // For a 20 percent sponsor on a bill of 50 plus a fixed sponsor of 5, this gives
                // 20 * 50 / 100 + 5 = 15. Null items give 0.
                total += sponsor.UsePercent ? sponsor.Percent * ((TipEventEditor) owner).billPayment.BillTotal / 100.0 : sponsor.Amount;
            }
        }
        return total;
    }
}
