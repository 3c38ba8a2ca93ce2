/*
 * Each constant carries the text prefix that marks its kind of code.
 */
package codes;

/**
 * The kinds of QR code the app reads, by the text a code starts with: a user (followed by
 * "uid/idNo"), an event or a tip (followed by its id). The prefixes are the app's link form.
 */
public enum CodeType {
    USER("mytreat://user/"),
    EVENT("mytreat://event/"),
    TIP("mytreat://tip/");

    /**
     * Fixed for each constant; a code's text is compared against it to pick the kind.
     */
    public final String prefix;

    CodeType(String prefix) {
        this.prefix = prefix;
    }
}
