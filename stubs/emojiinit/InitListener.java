// Stand-in for androidx.emoji2 EmojiCompat.InitCallback.
package emojiinit;

public interface InitListener {
    void onInitialized();

    void onFailed(Throwable th);
}
