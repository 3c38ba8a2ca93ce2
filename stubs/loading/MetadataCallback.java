// Stand-in for androidx.emoji2 MetadataRepoLoaderCallback.
package loading;

import app.emoji.EmojiCompatInitializer;

/**
 * Lacks androidx's onLoaded/onFailed.
 */
public class MetadataCallback {
    public final EmojiCompatInitializer owner;

    public MetadataCallback(EmojiCompatInitializer owner) {
        this.owner = owner;
    }
}
