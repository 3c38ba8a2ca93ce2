// Stand-in for Glide's ParcelFileDescriptorRewinder: rewinds the descriptor to its start on each use.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

public final class ParcelFileDescriptorRewinder {
    public final ParcelFileDescriptor descriptor;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor rewindAndGet() throws IOException {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
