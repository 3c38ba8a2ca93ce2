// Stands in for Glide's RecyclableBufferedInputStream (a buffered stream over the given input).
package com.bumptech.glide.load.resource.bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class RecyclableBufferedInputStream extends BufferedInputStream {
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool;

    /**
     * Pool kept unused; Glide's stream borrows its buffer there.
     */
    public RecyclableBufferedInputStream(InputStream in, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        super(in);
        this.arrayPool = arrayPool;
    }
}
