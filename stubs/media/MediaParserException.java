// Stands in for ExoPlayer's ParserException.
package media;

import java.io.IOException;

public class MediaParserException extends IOException {
    public MediaParserException(String message) {
        super(message);
    }
}
