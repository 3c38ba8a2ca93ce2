/*
 * Fold operations over context elements, one for each selector value. Selector 0 joins element
 * strings, 1 merges an element into an accumulated context and keeps the marker element outermost,
 * and 2 adds the element with plus. Selectors 3, 4 and 6 return the accumulator's value, and 5
 * returns null.
 */
package app.coroutines.context;

import com.galvator.libs.BundleUtils;
import com.google.common.collect.b2_2;

import functions.FoldOperation;
import keys.ContextKey;
import app.reflect.AbstractContinuation;
import state.ContextEmpty;

public final class ContextFold extends AbstractContinuation implements FoldOperation {
    public static final ContextFold JOIN_ELEMENTS;
    public static final ContextFold MINUS_KEY;
    public static final ContextFold PLUS_CONTEXT;
    public static final ContextFold RETURN_BOOLEAN;
    public static final ContextFold RETURN_ACCUMULATOR;
    public static final ContextFold RETURN_NULL;
    public static final ContextFold RETURN_STATE;
    /**
     * Drives both apply and combineElement; combineElement takes its plus branch for every
     * selector except 1.
     */
    public final int selector;

    static {
        JOIN_ELEMENTS = new ContextFold(0);
        MINUS_KEY = new ContextFold(1);
        PLUS_CONTEXT = new ContextFold(2);
        RETURN_BOOLEAN = new ContextFold(3);
        RETURN_ACCUMULATOR = new ContextFold(4);
        RETURN_NULL = new ContextFold(5);
        RETURN_STATE = new ContextFold(6);
    }

    public ContextFold(int selector) {
        super(2);
        this.selector = selector;
    }

    public final ContextNode combineElement(ContextElement contextElement, ContextNode contextNode) {
        ContextNode combinedContext;
        ContextNode contextNode2 = contextElement;
        switch (this.selector) {
            case 1:
                b2_2.e(contextNode, "acc");
                b2_2.e(contextElement, "element");
                // Removing the element's key first makes the new element replace any element with
                // the same key instead of adding a duplicate.
                ContextNode minusKey = contextNode.minusKey(contextElement.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                // This is an identity check against the singleton; when nothing else remains, the
                // element alone is the result.
                if (minusKey == emptyContext) {
                    return contextNode2;
                }
                ContextKey contextKey = ContextKey.MARKER_KEY;
                ElementMarker elementMarker = (ElementMarker) minusKey.getElement(contextKey);
                // With no marker, the element is placed in front of the rest. With a marker, the
                // marker moves outermost: if R is what remains after removing it, the result is
                // CombinedContext(marker, CombinedContext(element, R)), or CombinedContext(marker,
                // element) when R is empty.
                if (elementMarker == null) {
                    combinedContext = new CombinedContext(contextElement, minusKey);
                } else {
                    ContextNode minusKey2 = minusKey.minusKey(contextKey);
                    combinedContext = minusKey2 == emptyContext ? new CombinedContext(elementMarker, contextElement) : new CombinedContext(elementMarker, new CombinedContext(contextElement, minusKey2));
                }
                return combinedContext;
            default:
                return contextNode.plus(contextElement);
        }
    }

    @Override // functions.FoldOperation
    public final Object apply(Object acc, Object element) {
        switch (this.selector) {
            case 0:
                String str = (String) acc;
                ContextElement contextElement = (ContextElement) element;
                b2_2.e(str, "acc");
                b2_2.e(contextElement, "element");
                // Avoids a leading separator: folding A and then B from "" gives "A" and then "A,
                // B".
                if (str.length() == 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            case 1:
                ContextNode contextNode = (ContextNode) acc;
                ContextElement contextElement2 = (ContextElement) element;
                return combineElement(contextElement2, contextNode);
            case 2:
                ContextNode contextNode2 = (ContextNode) acc;
                ContextElement contextElement3 = (ContextElement) element;
                return combineElement(contextElement3, contextNode2);
            // Selectors 3 to 6 ignore the element, and case 5 still passes the accumulator to
            // BundleUtils.checkNotNull before returning null.
            case 3:
                boolean booleanValue = ((Boolean) acc).booleanValue();
                ContextElement contextElement4 = (ContextElement) element;
                return Boolean.valueOf(booleanValue);
            case 4:
                ContextElement contextElement5 = (ContextElement) element;
                return acc;
            case 5:
                BundleUtils.checkNotNull(acc);
                ContextElement contextElement6 = (ContextElement) element;
                return null;
            default:
                // The default branch serves selector 6 and any unlisted value; it requires a
                // ContextEmpty accumulator and returns it unchanged.
                ContextEmpty contextEmpty = (ContextEmpty) acc;
                ContextElement contextElement7 = (ContextElement) element;
                return contextEmpty;
        }
    }
}
