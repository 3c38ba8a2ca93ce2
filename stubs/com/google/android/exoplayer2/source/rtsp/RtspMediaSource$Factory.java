// Stands in for ExoPlayer's RtspMediaSource.Factory.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspMediaSource$Factory implements com.google.android.exoplayer2.source.MediaSourceFactory {
}
