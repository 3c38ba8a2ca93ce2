/*
 * Base for a context element that is also a one-element context: it holds its Key, hands lookup,
 * removal and merging to helper calls, and folds by applying the operation to itself alone.
 */
package app.coroutines.context;

import com.galvator.libs.AppUtils;
import com.google.common.collect.b2_2;

import functions.FoldOperation;
import network.RequestClient;

public abstract class AbstractElement implements ContextElement {
    public final Key key;

    @Override // ContextElement
    public final Key getKey() {
        return this.key;
    }

    public AbstractElement(Key key) {
        this.key = key;
    }

    @Override // ContextNode
    public ContextElement getElement(Key key) {
        return AppUtils.getOfElement(this, key);
    }

    @Override // ContextNode
    public ContextNode minusKey(Key key) {
        return AppUtils.minusKeyOfElement(this, key);
    }

    @Override // ContextNode
    public final Object fold(Object obj, FoldOperation foldOperation) {
        return foldOperation.apply(obj, this);
    }

    @Override // ContextNode
    public final ContextNode plus(ContextNode contextNode) {
        b2_2.e(contextNode, "context");
        return RequestClient.plusContext(this, contextNode);
    }
}
