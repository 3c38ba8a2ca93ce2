// Stand-in for androidx.emoji2 EmojiCompat.Config (holds the metadata loader).
package loaders;

public class LoaderHolder {
    public Object loader;
}
