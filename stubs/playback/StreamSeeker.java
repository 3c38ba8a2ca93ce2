// Stands in for ExoPlayer's OggSeeker.
package playback;

import media.PositionLookup;
import media.RunnableHolder;

public interface StreamSeeker {
    PositionLookup createUnsetTimestamp();

    long getUnsetValue(RunnableHolder input);

    void onTimestamp(long position);
}
