// Stands in for the ExoPlayer consumer told a new media format.
package media.output;

public interface FormatListener {
    void onFormat(Object format);
}
