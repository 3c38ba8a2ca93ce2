/*
 * A ContextNode that also reports its own Key.
 */
package app.coroutines.context;

public interface ContextElement extends ContextNode {
    Key getKey();
}
