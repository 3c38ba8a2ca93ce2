// Stands in for Glide's RecyclableBufferedInputStream (a buffered stream over the given input).
package e4;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class PooledBufferedInputStream extends BufferedInputStream {
    public final y3.ArrayPool arrayPool;

    public PooledBufferedInputStream(InputStream in, y3.ArrayPool arrayPool) {
        super(in);
        this.arrayPool = arrayPool;
    }
}
