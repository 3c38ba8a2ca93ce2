// Stands in for a library's buffered output stream holder.
package stream;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;

public class StreamHolder {
    public final Object lock = new Object();
    public boolean isOpen = true;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public Closeable output;
}
