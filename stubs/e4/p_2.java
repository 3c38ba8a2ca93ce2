// Stand-in for Glide's DownsampleStrategy constants.
package e4;

public class p_2 {
    public static final p_2 a = new p_2("fit_center");
    public static final p_2 b = new p_2("center_inside");
    public final String name;

    public p_2(String name) {
        this.name = name;
    }
}
