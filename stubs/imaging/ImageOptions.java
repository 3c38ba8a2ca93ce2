// Stand-in for Glide's BaseRequestOptions, under the name the chat adapter uses.
package imaging;

public abstract class ImageOptions extends com.bumptech.glide.request.BaseRequestOptions {
    /** A scale-only transformation (downsample strategy and bitmap transformation). */
    public com.bumptech.glide.request.BaseRequestOptions scaleTransform(scaling.ScaleStrategy strategy, scaling.ScaleTransformation transformation, boolean optional) {
        return scaleOnlyTransform(strategy, transformation, optional);
    }
}
