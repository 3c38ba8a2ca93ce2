/*
 * Element type that ContextFold keeps outermost when merging.
 */
package app.coroutines.context;

public interface ElementMarker extends ContextElement {
    public static final int MARKER_VALUE = initMarkerValue();

    static int initMarkerValue() {
        return 0;
    }
}
