// Stands in for the ExoPlayer playlist holder that takes a new list of tracks.
package media.playlist;

import java.util.List;

public class PlaylistUpdater {
    public List tracks;

    public static void applyTracks(PlaylistUpdater updater, List tracks) {
        updater.tracks = tracks;
    }
}
