/*
 * Declares a yes-or-no check taking a source object, a File and Options.
 */
package image.pipeline;

import java.io.File;

public interface ImageFileDecoder {

    boolean canDecode(Object object, File file, Options options);
}
