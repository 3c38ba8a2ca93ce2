// Stands in for Guava's Supplier of a media source factory (ExoPlayer's DefaultMediaSourceFactory loader).
package com.google.android.exoplayer2.source;

public interface FactorySupplier {
}
