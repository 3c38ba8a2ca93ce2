/*
 * One shared processor whose process ignores its range, count and strategy arguments and returns
 * the very CharSequence it was given.
 */
package emoji;

/**
 * Emoji processing of message text (EmojiCompat's process). With the system emoji font the text is
 * shown as it is, so process hands back the same characters.
 */
public final class EmojiProcessor {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final EmojiProcessor INSTANCE = new EmojiProcessor();

    public static EmojiProcessor getInstance() {
        return INSTANCE;
    }

    public CharSequence process(int start, int end, CharSequence text, int maxEmojiCount, int replaceStrategy) {
        return text;
    }
}
