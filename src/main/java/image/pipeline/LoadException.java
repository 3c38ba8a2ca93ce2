/*
 * An IOException whose message gains the status code, e.g. "failed" with 500 gives "failed, status
 * code: 500".
 */
package image.pipeline;

import java.io.IOException;

public final class LoadException extends IOException {
    private static final long serialVersionUID = 1;

    public LoadException(int statusCode, String message, IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
