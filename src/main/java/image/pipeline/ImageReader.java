/*
 * Declares producing an int from a supplied ImageHeaderParser; may throw IOException.
 */
package image.pipeline;

import java.io.IOException;

public interface ImageReader {
    int read(ImageHeaderParser imageHeaderParser) throws IOException;
}
