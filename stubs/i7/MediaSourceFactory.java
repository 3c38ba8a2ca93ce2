// Stands in for ExoPlayer's MediaSource.Factory.
package i7;

public interface MediaSourceFactory {
}
