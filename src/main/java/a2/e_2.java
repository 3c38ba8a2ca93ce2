package a2;

/**
 * Text joining for the endpoint addresses.
 */
public final class e_2 {
    private e_2() {
    }

    /** The two parts joined. */
    public static String r(String first, String second) {
        return first + second;
    }
}
