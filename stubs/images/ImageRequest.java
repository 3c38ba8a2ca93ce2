// Stand-in for Picasso's RequestCreator, under the name the notification dialog uses.
package images;

import android.net.Uri;
import android.widget.ImageView;

import imageloader.ImageEngine;

public final class ImageRequest {
    public final ImageLoader loader;
    public final Uri uri;

    public ImageRequest(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    public void into(ImageView view) {
        ImageEngine.into(new ImageEngine.Request(view.getContext(), uri), view);
    }
}
