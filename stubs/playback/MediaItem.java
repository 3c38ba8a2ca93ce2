// Stands in for ExoPlayer's MediaItem: the URI to play.
package playback;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    public MediaItem(Uri uri) {
        this.uri = uri;
    }
}
