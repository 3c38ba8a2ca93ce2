// Stand-in for Glide's CenterInside bitmap transformation.
package e4;

public final class i_2 {
}
