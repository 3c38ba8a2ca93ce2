/*
 * Joins address parts by plain concatenation without adding any separator.
 */
package config;

/**
 * Text joining for the endpoint addresses.
 */
public final class UrlJoiner {
    private UrlJoiner() {
    }

    /** The two parts joined. */
    public static String join(String first, String second) {
        // Parts "a/" and "b" give "a/b", and a null part becomes the text null.
        return first + second;
    }
}
