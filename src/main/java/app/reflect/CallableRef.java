/*
 * Holds a serializable reference to a named member: its receiver, owning class, name, signature
 * and whether it is top-level. computeReflected wraps the owner in a top-level or class reference,
 * or returns null when there is no owner.
 */
package app.reflect;

import callable.ReflectionTarget;

import java.io.Serializable;

public abstract class CallableRef implements ReflectionTarget, Serializable {
    public final String memberName;
    public final Object receiver;
    /**
     * Transient, so it is not serialized and comes back null after deserialization.
     */
    public transient ReflectionTarget reflected;
    public final String signature;
    public final Class owner;
    public final boolean isTopLevel;

    public CallableRef(Object receiver, Class owner, String memberName, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.memberName = memberName;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final ReflectedCallable computeReflected() {
        ReflectedCallable container;
        if (owner == null) {
            container = null;
        } else if (this.isTopLevel) {
            ReflectionFactory.factory.getClass();
            container = new ReflectedTopLevelRef(owner);
        } else {
            ReflectionFactory.factory.getClass();
            container = new ReflectedClassRef(owner);
        }
        return container;
    }
}
