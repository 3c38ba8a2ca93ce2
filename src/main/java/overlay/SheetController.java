/*
 * Holds the home bottom sheet's view, its container and its dialog wrapper, all typed as Object.
 */
package overlay;

/**
 * The home screen's bottom sheet: its views (a BottomSheetViews), the container it is added to, and the dialog
 * it is shown in.
 */
public final class SheetController {
    public Object sheetView;
    public Object container;
    public Object dialogWrapper;
}
