// Stands in for ExoPlayer's Loader.UnexpectedLoaderException.
package datasource;

import java.io.IOException;

public class UnexpectedLoaderException extends IOException {
    public UnexpectedLoaderException(Throwable cause) {
        super(cause);
    }
}
