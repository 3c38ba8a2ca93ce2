/*
 * Singleton context with no elements. Lookups return null, removal returns this, merging returns
 * the other node, and folding returns the initial accumulator.
 */
package app.coroutines.context;

import com.google.common.collect.b2_2;

import java.io.Serializable;

import functions.FoldOperation;

public final class EmptyContext implements ContextNode, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    private static final long serialVersionUID = 0;

    /**
     * Returning the singleton after deserialization keeps identity checks working, such as
     * ContextFold's minusKey == EmptyContext.INSTANCE.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override // ContextNode
    public final ContextElement getElement(Key key) {
        b2_2.e(key, "key");
        return null;
    }

    @Override // ContextNode
    public final ContextNode minusKey(Key key) {
        b2_2.e(key, "key");
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override // ContextNode
    public final Object fold(Object obj, FoldOperation foldOperation) {
        // There are no elements, so the operation is never called.
        return obj;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override // ContextNode
    public final ContextNode plus(ContextNode contextNode) {
        b2_2.e(contextNode, "context");
        return contextNode;
    }
}
