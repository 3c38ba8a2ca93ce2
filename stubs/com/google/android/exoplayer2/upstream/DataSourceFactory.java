// Stands in for ExoPlayer's DataSource.Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSourceFactory {
}
