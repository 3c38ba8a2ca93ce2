// Stands in for okio BufferedSource.
package stream;

public interface BufferedSource extends Source {
}
