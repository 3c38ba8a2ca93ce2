package c3;

/**
 * A list holder whose L is the list's adapter.
 */
public class h_2 extends x5.b_2 {
    public Object L;
}
