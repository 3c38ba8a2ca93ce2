/*
 * Adds an untyped swipeAdapter field to SwipeTarget for subclasses to fill.
 */
package container;

/**
 * A list holder whose swipeAdapter is the list's adapter.
 */
public class SwipeAdapterHolder extends SwipeTarget {
    public Object swipeAdapter;
}
