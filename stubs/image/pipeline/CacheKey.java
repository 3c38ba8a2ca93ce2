// Stands in for Glide's Key (something that feeds a disk cache key digest).
package image.pipeline;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);
}
