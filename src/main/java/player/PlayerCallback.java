/*
 * Wraps one reference, target, typed as Object and set only by the constructor.
 */
package player;

/**
 * Holds the video list that DispatchRunnable kind 9 scrolls and plays.
 */
public final class PlayerCallback {
    public final Object target;

    public PlayerCallback(Object target) {
        this.target = target;
    }
}
