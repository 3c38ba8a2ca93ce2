/*
 * Fold operation that copies each visited context element into a caller-supplied array, using a
 * shared IntRef as the next write position.
 */
package app.coroutines.context;

import com.google.common.collect.b2_2;

import core.Unit;
import functions.FoldOperation;
import app.reflect.AbstractContinuation;
import app.reflect.IntRef;

public final class ContextCopier extends AbstractContinuation implements FoldOperation {
    public final ContextNode[] elements;
    public final IntRef indexRef;

    public ContextCopier(ContextNode[] contextNodeArr, IntRef intRef) {
        super(2);
        this.elements = contextNodeArr;
        this.indexRef = intRef;
    }

    @Override // functions.FoldOperation
    public final Object apply(Object acc, Object element) {
        Unit unit = (Unit) acc;
        ContextElement contextElement = (ContextElement) element;
        b2_2.e(unit, "<anonymous parameter 0>");
        b2_2.e(contextElement, "element");
        ContextNode[] contextNodeArr = this.elements;
        int i = indexRef.value;
        indexRef.value = i + 1;
        contextNodeArr[i] = contextElement;
        return Unit.INSTANCE;
    }
}
