// Stand-in for Picasso's RequestCreator: loads a Uri into an ImageView or hands the bitmap to an ImageSaver.
package imageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import app.image.ImageSaver;

public final class ImageRequestBuilder {
    public final ImageLoader loader;
    public final Uri uri;
    public final ImageOptions options = new ImageOptions();
    /** Whether the memory cache is read and written. */
    public boolean cache;

    public ImageRequestBuilder(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    ImageEngine.Request request(android.content.Context context) {
        ImageEngine.Request r = new ImageEngine.Request(context, uri);
        r.rotation = options.rotation;
        r.crop = options.centerCrop ? ImageEngine.CENTER_CROP : ImageEngine.NONE;
        r.gravity = options.gravity;
        r.width = options.width;
        r.height = options.height;
        // Cache defaults to false here, so the memory cache is skipped unless it is set, unlike
        // Picasso, which reads and writes it by default.
        r.useCache = cache;
        return r;
    }

    public void into(ImageView view) {
        ImageEngine.into(request(view.getContext()), view);
    }

    /** The saver gets the bitmap on the main thread; a failed load reaches it not at all. */
    public void saveTo(ImageSaver saver) {
        ImageEngine.Request r = request(com.galvator.libs.FrameworkApplication.getAppContext());
        ImageEngine.run(r, r.width, r.height, new ImageEngine.BitmapTarget() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                saver.saveBitmap(bitmap);
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }
}
