// Stands in for Glide's ResourceTranscoder.
package conversion;

import image.pipeline.Options;
import resources.ResourceHandle;

public interface Converter {
    ResourceHandle identity(ResourceHandle resource, Options options);
}
