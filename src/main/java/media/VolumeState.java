package media;

/**
 * Whether the video list plays with sound.
 */
public enum VolumeState {
    ON, OFF
}
