// Stands in for the ExoPlayer loader that opens a media Uri.
package media.source;

import android.net.Uri;

public abstract class UriLoader {
    public boolean ready;

    public abstract void load(Uri uri);
}
