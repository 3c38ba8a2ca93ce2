/*
 * A subclass with one shared static instance, created when the class loads.
 */
package text;

/**
 * The chat adapter's name for emoji.EmojiFormatter.
 */
public final class EmojiFormatter extends emoji.EmojiFormatter {
    public static final EmojiFormatter instance = new EmojiFormatter();
}
