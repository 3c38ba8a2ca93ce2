// Stand-in for Glide's BaseRequestOptions, under the name the chat adapter uses.
package imaging;

public abstract class ImageOptions extends l4.a_2 {
    /** A scale-only transformation (downsample strategy and bitmap transformation). */
    public l4.a_2 scaleTransform(scaling.ScaleStrategy strategy, scaling.ScaleTransformation transformation, boolean optional) {
        return n(strategy, transformation, optional);
    }
}
