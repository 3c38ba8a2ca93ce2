// Stands in for ExoPlayer's HttpDataSource.InvalidResponseCodeException.
package datasource;

public class InvalidResponseCodeException extends DataSourceException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode) {
        super(2004);
        this.responseCode = responseCode;
    }
}
