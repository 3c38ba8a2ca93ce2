// Stands in for okio RealBufferedSink: bytes put in its buffer are written on to an output stream.
package stream;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedSinkImpl implements BufferedSink {
    final Buffer buffer = new Buffer();
    final OutputStream out;

    public BufferedSinkImpl(OutputStream out) {
        this.out = out;
    }

    @Override
    public Buffer buffer() {
        return buffer;
    }

    @Override
    public BufferedSink emitCompleteSegments() throws IOException {
        // Writes every buffered byte, unlike okio, which holds back a partly filled segment.
        out.write(buffer.data, 0, (int) buffer.size);
        buffer.size = 0;
        return this;
    }

    @Override
    public void close() throws IOException {
        emitCompleteSegments();
        out.close();
    }
}
