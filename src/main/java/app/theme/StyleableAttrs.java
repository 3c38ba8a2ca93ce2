/*
 * Holds two constant arrays of attribute resource ids, fontFamilyAttrs and toolbarAttrs, and
 * declares no other members.
 */
package app.theme;

public abstract class StyleableAttrs {
    public static final int[] fontFamilyAttrs = {
            2130969257,
            2130969709
    };
    public static final int[] toolbarAttrs = {
            16842931,
            2130969270,
            2130969271,
            2130969272,
            2130969321,
            2130969334,
            2130969335
    };
}
