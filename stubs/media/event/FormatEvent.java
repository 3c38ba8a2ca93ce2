// Stands in for ExoPlayer's VideoSize (width and height of decoded video).
package media.event;

public final class FormatEvent {
}
