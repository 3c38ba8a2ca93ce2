// Stand-in for Picasso's singleton, under the name the notification dialog uses.
package images;

public final class ImageLoader {
    static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) instance = new ImageLoader();
        return instance;
    }
}
