// Stands in for Google datatransport's EventStore.
package persistence;

public interface EventStorage {
}
