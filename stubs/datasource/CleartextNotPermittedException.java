// Stands in for ExoPlayer's HttpDataSource.CleartextNotPermittedException.
package datasource;

public class CleartextNotPermittedException extends DataSourceException {
    public CleartextNotPermittedException() {
        super(2007);
    }
}
