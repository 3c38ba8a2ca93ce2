// Stands in for ExoPlayer's MediaSource.Factory.
package com.google.android.exoplayer2.source;

public interface MediaSourceFactory {
}
