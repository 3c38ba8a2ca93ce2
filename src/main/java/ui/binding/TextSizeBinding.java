/*
 * Immutable holder for the text size section, with every view typed Object plus kind. The
 * constructor stores its arguments in parameter order: root, layout, description, the four size
 * choices, the sizes group and title.
 */
package ui.binding;

/**
 * Views of the text size section.
 */
public final class TextSizeBinding {
    public final Object root;
    public final Object layout;
    public final Object des;
    public final Object sizeBig;
    public final Object sizeBigger;
    public final Object sizeDefault;
    public final Object sizeMedium;
    public final Object sizes;
    public final Object title;
    public final int kind;

    public TextSizeBinding(Object root, Object layout, Object des, Object sizeBig, Object sizeBigger, Object sizeDefault,
                           Object sizeMedium, Object sizes, Object title, int kind) {
        this.root = root;
        this.layout = layout;
        this.des = des;
        this.sizeBig = sizeBig;
        this.sizeBigger = sizeBigger;
        this.sizeDefault = sizeDefault;
        this.sizeMedium = sizeMedium;
        this.sizes = sizes;
        this.title = title;
        this.kind = kind;
    }
}
