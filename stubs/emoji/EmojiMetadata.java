// Stands in for EmojiCompat's EmojiMetadata: one glyph of a metadata repo.
package emoji;

import app.util.CoreHelper;
import glyph.GlyphTable;

public final class EmojiMetadata {
    public final CoreHelper repo;
    public final int index;

    public EmojiMetadata(CoreHelper repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public int getCodepointAt(int position) {
        return ((GlyphTable) repo.primary).codepoints[index][position];
    }

    public int getCodepoint() {
        return getCodepointAt(0);
    }

    public int getCodepointLength() {
        return ((GlyphTable) repo.primary).codepoints[index].length;
    }
}
