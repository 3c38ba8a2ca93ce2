/*
 * Called by Options.updateDiskCacheKey with an option's key bytes, its value and the digest.
 */
package image.pipeline;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
