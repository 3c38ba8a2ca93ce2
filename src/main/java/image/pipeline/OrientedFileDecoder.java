/*
 * Adds an int orientation read from Options to the file-decoder check.
 */
package image.pipeline;

public interface OrientedFileDecoder extends ImageFileDecoder {
    int getOrientation(Options options);
}
