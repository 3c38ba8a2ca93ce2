// Stands in for EmojiCompat's MetadataList: the code points of each emoji glyph in the font.
package glyph;

public final class GlyphTable {
    public final int[][] codepoints;

    public GlyphTable(int[][] codepoints) {
        this.codepoints = codepoints;
    }

    public int count() {
        return codepoints.length;
    }
}
