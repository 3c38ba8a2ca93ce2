// Stand-in for AdMob's AdRequest.Builder.
package l8;

public final class e_2 {
}
