// Stands in for ExoPlayer's DashMediaSource.Factory.
package com.google.android.exoplayer2.source.dash;

public final class DashMediaSource$Factory implements com.google.android.exoplayer2.source.MediaSourceFactory {
}
