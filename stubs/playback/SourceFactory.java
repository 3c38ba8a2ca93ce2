// Stands in for ExoPlayer's supplier lambdas of ExoPlayer.Builder (kind 0 supplies the track selector it holds).
package playback;

public final class SourceFactory {
    public final int kind;
    public final Object target;

    public SourceFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object get() {
        return target;
    }
}
