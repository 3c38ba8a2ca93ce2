// Stand-in for Glide's BaseRequestOptions (downsample strategy and transformation options).
package l4;

public class a_2 {
    public e4.p_2 downsampleStrategy;
    public Object transformation;
    public boolean transformationOptional = true;

    /** Scale-only transform: records the downsample strategy and the transformation. */
    public a_2 n(e4.p_2 strategy, Object transformation, boolean optional) {
        this.downsampleStrategy = strategy;
        this.transformation = transformation;
        this.transformationOptional = optional;
        return this;
    }
}
