// Stands in for the Kotlin/R8 string-concatenation helper (appends two parts, returns the text).
package util;

public final class StringJoiner {
    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
