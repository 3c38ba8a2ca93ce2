/*
 * Declares turning one Resource into another at a target size; also a CacheKey.
 */
package image.pipeline;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation extends CacheKey {
    Resource transform(com.bumptech.glide.GlideContext context, Resource resource, int width, int height);
}
