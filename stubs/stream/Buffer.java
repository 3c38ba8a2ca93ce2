// Stands in for okio Buffer: bytes held in order, size counts them.
package stream;

import java.util.Arrays;

public final class Buffer {
    byte[] data = new byte[0];
    public long size;

    void write(byte[] bytes, int offset, int count) {
        if (size + count > data.length) data = Arrays.copyOf(data, (int) Math.max(size + count, data.length * 2L));
        System.arraycopy(bytes, offset, data, (int) size, count);
        size += count;
    }

    /** Appends byteCount bytes of this buffer, starting at offset, to out. */
    public Buffer copyTo(Buffer out, long offset, long byteCount) {
        // Unlike okio, offset and count are not checked against size.
        out.write(data, (int) offset, (int) byteCount);
        return this;
    }
}
