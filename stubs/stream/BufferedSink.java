// Stands in for okio BufferedSink.
package stream;

import java.io.Closeable;
import java.io.IOException;

public interface BufferedSink extends Closeable {
    Buffer buffer();

    BufferedSink emitCompleteSegments() throws IOException;
}
