/*
 * Immutable holder of a screen's root and two parts typed Object, plus the kind and type ints
 * given at construction. Nothing here reads kind or type.
 */
package ui.binding;

/**
 * A screen binding: the root and its parts (for kind 18, the settings screen: the bottom
 * navigation and the pager).
 */
public final class SettingsBinding {
    public final Object root;
    public final Object navigation;
    public final Object pager;
    public final int kind;
    public final int type;

    public SettingsBinding(Object root, Object navigation, Object pager, int kind, int type) {
        this.root = root;
        this.navigation = navigation;
        this.pager = pager;
        this.kind = kind;
        this.type = type;
    }
}
