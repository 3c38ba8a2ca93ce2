// Stand-in for a data-binding library static flag.
package bindings;

public final class LibraryFlags {
    public static boolean enabled = true;
}
