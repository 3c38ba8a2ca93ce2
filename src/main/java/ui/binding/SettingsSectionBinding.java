/*
 * Immutable holder of one settings section's views as Objects, each set once by the constructor.
 */
package ui.binding;

/**
 * Views of one settings section: the section root first, then its children in id order.
 */
public final class SettingsSectionBinding {
    public final Object viewC;
    public final Object viewA;
    public final Object viewB;
    public final Object viewD;
    public final Object viewE;
    public final Object viewF;
    public final Object viewG;
    public final Object viewH;
    public final Object viewI;
    public final Object viewJ;
    public final Object viewK;
    public final Object viewL;

    public SettingsSectionBinding(Object root, Object a, Object b, Object d, Object e, Object f, Object g, Object h,
                             Object i, Object j, Object k, Object l) {
        // The root argument goes to viewC, and the next arguments go to viewA, viewB, then viewD
        // onward. There is no parameter c, so field order differs from argument order.
        this.viewC = root;
        this.viewA = a;
        this.viewB = b;
        this.viewD = d;
        this.viewE = e;
        this.viewF = f;
        this.viewG = g;
        this.viewH = h;
        this.viewI = i;
        this.viewJ = j;
        this.viewK = k;
        this.viewL = l;
    }
}
