// Stands in for androidx ColorUtils' per-thread scratch array used when blending colours.
package colors;

public final class ColorBlender {
    public static final ThreadLocal CACHE = new ThreadLocal();
}
