// Stand-in for Picasso's Request.Builder (rotation, centre crop with gravity, resize).
package imageloader;

public final class ImageOptions {
    public int rotation;
    public boolean centerCrop;
    public int gravity = android.view.Gravity.CENTER;
    int width, height;

    public ImageOptions resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
