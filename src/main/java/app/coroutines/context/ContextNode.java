/*
 * Keyed elements with lookup, removal by Key, accumulator folding and merging.
 */
package app.coroutines.context;

import functions.FoldOperation;

public interface ContextNode {
    ContextElement getElement(Key key);

    Object fold(Object obj, FoldOperation foldOperation);

    ContextNode minusKey(Key key);

    ContextNode plus(ContextNode contextNode);
}
