// Stands in for the Facebook SDK's FileLruCache buffer-file filter: cache files, not buffers being written.
package files;

import java.io.FilenameFilter;

public final class BufferFileFilter {
    public static final FilenameFilter filter = (dir, name) -> !name.startsWith("buffer");
}
