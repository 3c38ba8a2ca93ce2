// Stand-in for androidx.emoji2 EmojiProcessor (no metadata: returns the text unchanged).
package app.emoji;

public class CacheEntry {
    public CharSequence process(CharSequence text, int start, int end, int maxCount, boolean replaceAll) {
        return text;
    }
}
