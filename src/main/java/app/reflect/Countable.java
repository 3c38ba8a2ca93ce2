/*
 * Declares a single method that returns a count as an int.
 */
package app.reflect;

public interface Countable {
    int count();
}
