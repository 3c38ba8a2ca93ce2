/*
 * One callback carrying the adapter position of the tapped option row.
 */
package publicity;

/**
 * Told which row of an options list was tapped.
 */
public interface PublicityListener {
    void onOptionClicked(int position);
}
