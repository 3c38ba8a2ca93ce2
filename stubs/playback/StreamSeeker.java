// Stands in for ExoPlayer's OggSeeker.
package playback;

import media.PositionLookup;
import media.ExtractorInput;

public interface StreamSeeker {
    PositionLookup createUnsetTimestamp();

    long getUnsetValue(ExtractorInput input);

    void onTimestamp(long position);
}
