/*
 * Holds a single constant array of attribute resource ids in a static field, and declares no other
 * members.
 */
package app.resources;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {
            16842927,
            2130969093,
            2130969094,
            2130969095,
            2130969096,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969244,
            2130969353
    };
}
