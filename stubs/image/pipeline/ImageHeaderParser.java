// Stands in for Glide's ImageHeaderParser (reads an image's orientation or type from its header).
package image.pipeline;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {
    int parse(InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) throws IOException;
}
