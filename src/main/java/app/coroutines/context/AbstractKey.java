/*
 * Key that wraps a base key and a transform, so that castElement can convert an element through
 * that transform.
 */
package app.coroutines.context;

import com.google.common.collect.b2_2;

import cast.ElementCast;
import functions.Transform;

public abstract class AbstractKey implements Key {
    public final Key topKey;
    public final Transform transform;

    public AbstractKey(Key key, ElementCast elementCast) {
        b2_2.e(key, "baseKey");
        this.transform = elementCast;
        // Chains collapse to the root key, so AbstractKey(AbstractKey(K)) has topKey K.
        this.topKey = key instanceof AbstractKey ? ((AbstractKey) key).topKey : key;
    }

    public final ContextElement castElement(ContextElement contextElement) {
        b2_2.e(contextElement, "element");
        return (ContextElement) this.transform.transform(contextElement);
    }
}
