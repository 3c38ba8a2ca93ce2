// Stand-in for Glide's DownsampleStrategy, under the name the chat adapter uses.
package scaling;

public final class ScaleStrategy extends com.bumptech.glide.load.resource.bitmap.DownsampleStrategy {
    public static final ScaleStrategy standard = new ScaleStrategy();

    public ScaleStrategy() {
        super("center_inside");
    }
}
