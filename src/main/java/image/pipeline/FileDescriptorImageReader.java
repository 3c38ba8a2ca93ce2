/*
 * Reads an int result from an image file behind a ParcelFileDescriptor rewinder. The descriptor is
 * rewound, opened as a FileInputStream, buffered and handed to an ImageHeaderParser. The stream
 * and the parser share one ArrayPool, and the stream is closed on both exits so its pooled buffer
 * is not held past the call.
 */
package image.pipeline;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorImageReader implements ImageReader {
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool;
    public final com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder;

    public FileDescriptorImageReader(com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final int read(ImageHeaderParser imageHeaderParser) throws IOException {
        com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool = this.arrayPool;
        com.bumptech.glide.load.data.ParcelFileDescriptorRewinder fileRewinder = this.rewinder;
        RecyclableBufferedInputStream stream = null;
        int result;
        try {
            // rewindAndGet runs before opening so parsing starts at the file's beginning, whatever
            // earlier reads left behind.
            stream = new RecyclableBufferedInputStream(new FileInputStream(fileRewinder.rewindAndGet().getFileDescriptor()), pool);
            result = imageHeaderParser.parse(stream, pool);
        } catch (Throwable th) {
            // stream stays null when rewinding or opening threw, leaving nothing to close.
            if (stream != null) {
                try {
                    // Close failures are ignored so they cannot replace the throwable being
                    // rethrown.
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            // rewinder.rewindAndGet() runs again after the stream is closed, on the failure path as well as
            // the success path.
            fileRewinder.rewindAndGet();
            throw th;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        fileRewinder.rewindAndGet();
        return result;
    }
}
