package app.tip.list;

import com.galvator.tipcalculator.velridor.object.TipInfoCore;

/**
 * Callbacks from tip rows to their host, each given the row's adapter position.
 */
public interface TipActionListener {
    void onSelected(int position);

    void onRemoved(int position);

    void onDeleted(int position);

    void onInfoChanged(int position, TipInfoCore info);
}
