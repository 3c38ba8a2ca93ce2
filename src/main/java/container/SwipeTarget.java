package container;

/**
 * Common base of the editor's list holders that the swipe callback reaches a list adapter through.
 */
public abstract class SwipeTarget {
}
