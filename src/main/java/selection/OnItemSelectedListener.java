/*
 * A single-method callback that receives the index of the chosen list position.
 */
package selection;

/**
 * Told which position of a list was picked.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
