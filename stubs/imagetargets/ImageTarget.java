// Stand-in for Glide's Target, under the name the profile screen uses.
package imagetargets;

/**
 * Unlike Glide's Target, this interface declares no methods.
 */
public interface ImageTarget {
}
