// Stand-in for Glide's RequestListener, under the name the profile screen uses.
package imagelisteners;

public interface ImageLoadListener {
    /** True when the listener has handled the failure itself (no error drawable is set). */
    boolean onLoadFailed();

    void onResourceReady(Object resource, Object model, imagetargets.ImageTarget target, imagesources.ImageDataSource dataSource, boolean isFirstResource);
}
