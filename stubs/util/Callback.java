// Stands in for an ExoPlayer ListenerSet event (kind 18: video size changed, with its size).
package util;

public final class Callback {
    public final int kind;
    public final Object value;

    public Callback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
