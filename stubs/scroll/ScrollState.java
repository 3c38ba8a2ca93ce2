// Stands in for a scrolling widget's pending scroll position (-1 = none).
package scroll;

public class ScrollState {
    public int pendingPosition = -1;
}
