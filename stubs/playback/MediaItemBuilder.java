// Stands in for ExoPlayer's MediaItem.Builder.
package playback;

import android.net.Uri;

public final class MediaItemBuilder {
    public Uri uri;

    public MediaItem build() {
        return new MediaItem(uri);
    }
}
