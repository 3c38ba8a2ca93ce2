/*
 * Pairs an int kind with a target object, both fixed at construction.
 */
package common;

/**
 * Carries a target object (kind 28: the scan handler) to a later callback.
 */
public final class Holder {
    public final int kind;
    public final Object target;

    public Holder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
