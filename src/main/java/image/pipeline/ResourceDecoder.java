/*
 * Declares a source check and decoding a source into a Resource at a given width and height.
 */
package image.pipeline;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {
    Resource decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
