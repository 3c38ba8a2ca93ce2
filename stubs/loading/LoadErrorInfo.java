// Stands in for ExoPlayer's LoadErrorHandlingPolicy.LoadErrorInfo: the failure and how many times loading has failed.
package loading;

import java.io.IOException;

public final class LoadErrorInfo {
    public final IOException exception;
    public final int errorCount;

    public LoadErrorInfo(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
