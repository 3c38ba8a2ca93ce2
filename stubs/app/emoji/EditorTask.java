// Stand-in for androidx.emoji2 EmojiCompat (no emoji metadata here: text passes unchanged).
package app.emoji;

import loaders.LoaderHolder;

public class EditorTask {
    private static EditorTask instance;
    public LoaderHolder loaderHolder = new LoaderHolder();
    public Throwable loadError;

    public static synchronized EditorTask getInstance() {
        // Made on demand, whereas EmojiCompat.get() throws before init.
        if (instance == null) instance = new EditorTask();
        return instance;
    }

    public void onLoadFailed(Throwable th) {
        this.loadError = th;
    }

    public CharSequence process(int start, int end, CharSequence text, int maxCount, int replaceStrategy) {
        return text;
    }
}
