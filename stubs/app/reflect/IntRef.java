// Stands in for Kotlin's Ref.IntRef: an int a lambda can change.
package app.reflect;

public final class IntRef {
    public int value;
}
