package x5;

/**
 * Common base of the editor's list holders that the swipe callback reaches a list adapter through.
 */
public abstract class b_2 {
}
