// Stand-in for androidx.emoji2's EmojiCompat internal delegate base (holds its owner).
package compat;

public class TaggedDelegate {
    public final int kind;
    public final Object owner;

    public TaggedDelegate(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
