// Stands in for ExoPlayer's supplier that makes a media source factory class without arguments.
package f6;

public final class VelriDorModel implements tb.FactoryHolder {
    public final int kind;
    public final Class factoryClass;

    public VelriDorModel(int kind, Class factoryClass) {
        this.kind = kind;
        this.factoryClass = factoryClass;
    }
}
