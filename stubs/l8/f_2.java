// Stand-in for AdMob's AdRequest.
package l8;

public final class f_2 {
    public f_2(e_2 builder) {
    }
}
