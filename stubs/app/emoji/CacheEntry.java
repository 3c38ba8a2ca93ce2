// Stand-in for androidx.emoji2 EmojiProcessor (no metadata: returns the text unchanged) and OkHttp's cache request (abort).
package app.emoji;

public class CacheEntry {
    public CharSequence process(CharSequence text, int start, int end, int maxCount, boolean replaceAll) {
        return text;
    }

    public void abort() {
    }
}
