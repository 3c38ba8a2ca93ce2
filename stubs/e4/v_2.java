// Stand-in for Glide's FitCenter bitmap transformation.
package e4;

public final class v_2 {
}
