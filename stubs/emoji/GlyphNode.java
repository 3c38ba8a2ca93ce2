// Stands in for EmojiCompat's MetadataRepo.Node: a trie of emoji code points.
package emoji;

import android.util.SparseArray;

public final class GlyphNode {
    public final SparseArray<GlyphNode> children;
    public EmojiMetadata data;

    public GlyphNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Adds the glyph's code points start..end below this node; the last node holds the glyph. */
    public void put(EmojiMetadata model, int start, int end) {
        int codepoint = model.getCodepointAt(start);
        GlyphNode child = children.get(codepoint);
        if (child == null) {
            child = new GlyphNode(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.put(model, start + 1, end);
        } else {
            child.data = model;
        }
    }
}
