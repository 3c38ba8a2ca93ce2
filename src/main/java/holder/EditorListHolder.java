/*
 * Holds a list's items and its adapter as untyped public fields of a SwipeTarget.
 */
package holder;

/**
 * A list of the editor with its adapter (the swipe callback reaches the adapter through it).
 */
public class EditorListHolder extends container.SwipeTarget {
    public Object items;
    public Object adapter;
}
