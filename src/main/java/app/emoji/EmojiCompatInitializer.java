/*
 * Connects an EditorTask owner to emoji metadata. loadMetadataAsync starts a non-daemon thread
 * that runs the owner's loader with a MetadataCallback bound to this object. processText and
 * updateEditorInfo read the processor and repository fields. Both fields are volatile, so a write
 * from another thread is seen by later readers; neither method checks its field for null.
 */
package app.emoji;

import android.view.inputmethod.EditorInfo;

import appdata.MetadataRepo;

import compat.TaggedDelegate;

import flatdata.FlatTable;
import flatdata.MetadataTable;

import loaders.LoaderHolder;

import loading.MetadataCallback;

import support.LoaderRunnable;

public final class EmojiCompatInitializer extends TaggedDelegate {

    public volatile CacheEntry emojiProcessor;
    public volatile MetadataRepo metadataRepo;

    public EmojiCompatInitializer(EditorTask editorTask) {
        super(7, editorTask);
    }

    public final void loadMetadataAsync() {
        // Any failure while building or starting the thread goes to the owner's onLoadFailed
        // instead of propagating.
        try {
            MetadataCallback callback = new MetadataCallback(this);
            LoaderHolder holder = ((EditorTask) this.owner).loaderHolder;
            holder.getClass();
            Thread thread = new Thread(new LoaderRunnable(holder.loader, 4, callback));
            thread.setDaemon(false);
            thread.start();
        } catch (Throwable th) {
            ((EditorTask) this.owner).onLoadFailed(th);
        }
    }

    public final CharSequence processText(CharSequence charSequence, int start, int end, int maxCount, boolean replaceAll) {
        return this.emojiProcessor.process(charSequence, start, end, maxCount, replaceAll);
    }

    public final void updateEditorInfo(EditorInfo editorInfo) {
        FlatTable table = (MetadataTable) this.metadataRepo.metadata;
        // A zero offset means field 4 is absent from the table, so version 0 is reported.
        int offset = table.fieldOffset(4);
        editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", offset != 0 ? table.buffer.getInt(offset + table.position) : 0);
        ((EditorTask) this.owner).getClass();
        editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
    }
}
