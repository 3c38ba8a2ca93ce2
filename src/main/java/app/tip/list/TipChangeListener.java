package app.tip.list;

/**
 * Receives recalculated values from a tip row. onTipChanged is passed the row's position.
 */
public interface TipChangeListener {
    void onDiscountChanged(int i);

    void onPercentChanged(int i);

    void onServiceChanged(int i);

    void onTipChanged(int i);
}
