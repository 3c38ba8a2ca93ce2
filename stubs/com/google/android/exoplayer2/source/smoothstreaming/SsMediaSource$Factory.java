// Stands in for ExoPlayer's SsMediaSource.Factory.
package com.google.android.exoplayer2.source.smoothstreaming;

public final class SsMediaSource$Factory implements com.google.android.exoplayer2.source.MediaSourceFactory {
}
