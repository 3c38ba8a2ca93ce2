// Stand-in for androidx.core's Preconditions.checkArgument.
package androidx.core.util;

public final class Preconditions {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) throw new IllegalArgumentException(message);
    }
}
