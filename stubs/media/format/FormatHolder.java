// Stands in for ExoPlayer's FormatHolder (the current media format).
package media.format;

public interface FormatHolder {
    Object getFormat();
}
