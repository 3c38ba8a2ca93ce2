package emoji;

/**
 * Formats message text for showing or copying; a missing text becomes "".
 */
public class EmojiFormatter {
    public static final EmojiFormatter INSTANCE = new EmojiFormatter();

    public CharSequence format(String text) {
        return text == null ? "" : text;
    }
}
