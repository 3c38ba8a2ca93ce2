// Stands in for Guava's Supplier of a media source factory (ExoPlayer's DefaultMediaSourceFactory loader).
package tb;

public interface FactoryHolder {
}
