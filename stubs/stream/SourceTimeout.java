// Stands in for okio Timeout (no deadline set).
package stream;

public class SourceTimeout {
}
