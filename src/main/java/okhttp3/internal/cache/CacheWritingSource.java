/*
 * Wraps a BufferedSource so that each read also copies the new bytes into cacheSink, building the
 * cache entry as the body is consumed. read delegates to source, then copies the bytes just read
 * from the caller's buffer into the sink's buffer and emits complete segments. End of stream
 * closes the sink, and an IOException aborts the entry. close first tries to drain the rest
 * through read itself, so drained bytes also reach the cache, and aborts the entry if that fails.
 * It then closes the upstream source. Both paths share the closed flag.
 */
package okhttp3.internal.cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.emoji.CacheEntry;
import stream.Buffer;
import stream.BufferedSink;
import stream.BufferedSinkImpl;
import stream.BufferedSource;
import stream.Source;
import stream.SourceTimeout;
import transfer.TimeoutUtil;

/**
 * Copies everything read from source into cacheSink. The cache entry is aborted on a read failure
 * or on an early close.
 */
public final class CacheWritingSource implements Source {
    public final CacheEntry cacheEntry;
    public final BufferedSink cacheSink;
    /**
     * Set once the sink is closed or the entry aborted; while set, close skips draining.
     */
    public boolean closed;
    public final BufferedSource source;

    public CacheWritingSource(BufferedSource bufferedSource, CacheEntry cacheEntry, BufferedSinkImpl bufferedSink) {
        this.source = bufferedSource;
        this.cacheEntry = cacheEntry;
        this.cacheSink = bufferedSink;
    }

    @Override // stream.Source
    public final long read(Buffer buffer, long byteCount) {
        try {
            long read;
            try {
                read = this.source.read(buffer, byteCount);
            } catch (Exception e) {
                // The closed flag makes sure the entry is aborted or the sink closed at most once.
                if (e instanceof IOException && !this.closed) {
                    this.closed = true;
                    this.cacheEntry.abort();
                }
                // Exceptions other than IOException are rethrown without touching the entry.
                throw e;
            }
            BufferedSink bufferedSink = this.cacheSink;
            // At end of stream, the cache sink is closed once and -1 is passed on to the caller.
            if (read == -1) {
                if (!this.closed) {
                    this.closed = true;
                    bufferedSink.close();
                }
                return -1L;
            }
            long size = buffer.size;
            // The new bytes sit at the end of buffer. For example, if size is 100 after reading 30
            // bytes, the copy takes 30 bytes from offset 70.
            buffer.copyTo(bufferedSink.buffer(), size - read, read);
            // Passes complete segments on to the cache without waiting for a flush.
            bufferedSink.emitCompleteSegments();
            return read;
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, without wrapping it.
            throw rethrow(t);
        }
    }

    @Override // stream.Source
    public final SourceTimeout timeout() {
        // The upstream source's timeout is used; this wrapper adds none of its own.
        return this.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        if (!this.closed) {
            boolean drained = false;
            try {
                // Tries to read the rest within 100 ms so the cache gets the whole body. An
                // IOException counts as not drained.
                drained = TimeoutUtil.drainWithin(this, 100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            // An incompletely read body is aborted instead of being kept.
            if (!drained) {
                this.closed = true;
                this.cacheEntry.abort();
            }
        }
        // The upstream source is closed in every case.
        this.source.close();
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at run time, yet it lets checked
        // throwables pass the compiler; the RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
