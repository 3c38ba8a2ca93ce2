// Stands in for ExoPlayer.Builder: the context, the track-selector supplier, and whether build was called.
package playback;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public SourceFactory sourceFactory;
    public boolean buildCalled;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
