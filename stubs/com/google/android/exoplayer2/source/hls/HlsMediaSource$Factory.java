// Stands in for ExoPlayer's HlsMediaSource.Factory.
package com.google.android.exoplayer2.source.hls;

public final class HlsMediaSource$Factory implements com.google.android.exoplayer2.source.MediaSourceFactory {
}
