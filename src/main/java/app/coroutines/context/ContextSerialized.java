/*
 * Serialized form of a context as an array of nodes.
 */
package app.coroutines.context;

import java.io.Serializable;

public final class ContextSerialized implements Serializable {
    private static final long serialVersionUID = 0;
    public final ContextNode[] elements;

    public ContextSerialized(ContextNode[] contextNodeArr) {
        this.elements = contextNodeArr;
    }

    private final Object readResolve() {
        // Adding the nodes in array order onto the empty singleton rebuilds the context; an empty
        // array yields EmptyContext.INSTANCE.
        ContextNode contextNode = EmptyContext.INSTANCE;
        for (ContextNode contextNode2 : this.elements) {
            contextNode = contextNode.plus(contextNode2);
        }
        return contextNode;
    }
}
