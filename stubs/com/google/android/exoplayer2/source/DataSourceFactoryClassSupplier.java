// Stands in for ExoPlayer's supplier that makes a media source factory class with the data source factory.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.DataSourceFactory;

public final class DataSourceFactoryClassSupplier implements com.google.android.exoplayer2.source.FactorySupplier {
    public final Object factoryClass;
    public final DataSourceFactory dataSourceFactory;
    public final int kind;

    public DataSourceFactoryClassSupplier(Object factoryClass, DataSourceFactory dataSourceFactory, int kind) {
        this.factoryClass = factoryClass;
        this.dataSourceFactory = dataSourceFactory;
        this.kind = kind;
    }
}
