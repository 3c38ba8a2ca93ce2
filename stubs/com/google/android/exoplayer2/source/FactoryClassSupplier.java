// Stands in for ExoPlayer's supplier that makes a media source factory class without arguments.
package com.google.android.exoplayer2.source;

public final class FactoryClassSupplier implements com.google.android.exoplayer2.source.FactorySupplier {
    public final int kind;
    public final Class factoryClass;

    public FactoryClassSupplier(int kind, Class factoryClass) {
        this.kind = kind;
        this.factoryClass = factoryClass;
    }
}
