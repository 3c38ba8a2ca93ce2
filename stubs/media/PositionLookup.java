// Stands in for ExoPlayer's SeekMap.
package media;

public interface PositionLookup {
}
