// Stands in for ExoPlayer's supplier that makes a media source factory class with the data source factory.
package i7;

import f8.DataSourceFactory;

public final class FactoryLoader implements tb.FactoryHolder {
    public final Object factoryClass;
    public final DataSourceFactory dataSourceFactory;
    public final int kind;

    public FactoryLoader(Object factoryClass, DataSourceFactory dataSourceFactory, int kind) {
        this.factoryClass = factoryClass;
        this.dataSourceFactory = dataSourceFactory;
        this.kind = kind;
    }
}
