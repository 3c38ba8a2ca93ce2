// Stands in for ExoPlayer DefaultAudioSink's shared AudioTrack release executor and its user count.
package media.audio.track;

import java.util.concurrent.ExecutorService;

public final class AudioExecutorHolder {
    public static final Object LOCK = new Object();
    public static int refCount;
    public static ExecutorService executor;
}
