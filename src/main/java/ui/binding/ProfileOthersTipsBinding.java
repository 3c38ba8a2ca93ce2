/*
 * Immutable holder of the profile others-tips views plus an int kind. The views are typed Object,
 * so callers cast them; the constructor only stores its arguments.
 */
package ui.binding;

/**
 * Views of fragment_profile_others_tips, section by section.
 */
public final class ProfileOthersTipsBinding {
    public final Object root;
    public final Object connection;
    public final Object core;
    public final Object others;
    public final Object swipeToRefresh;
    public final Object textSize;
    public final int kind;

    public ProfileOthersTipsBinding(Object root, Object connection, Object core, Object others, Object swipeToRefresh,
                                    Object textSize, int kind) {
        this.root = root;
        this.connection = connection;
        this.core = core;
        this.others = others;
        this.swipeToRefresh = swipeToRefresh;
        this.textSize = textSize;
        this.kind = kind;
    }
}
