// Stands in for ExoPlayer's DataSource.Factory.
package f8;

public interface DataSourceFactory {
}
