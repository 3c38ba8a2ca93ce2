/*
 * One callback that takes the position of the page whose photo was tapped.
 */
package pager;

/**
 * Told when the photo on a pager page is tapped.
 */
public interface PageListener {
    void onPageClicked(int position);
}
