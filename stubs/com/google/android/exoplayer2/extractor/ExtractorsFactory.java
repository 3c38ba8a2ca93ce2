// Stands in for ExoPlayer's ExtractorsFactory (held by the media-source factory loader).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
