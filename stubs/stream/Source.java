// Stands in for okio Source (a stream of bytes read into a Buffer).
package stream;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    SourceTimeout timeout();
}
