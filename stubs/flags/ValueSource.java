// Stands in for GMS measurement's flag default supplier (the name the Kotlin copy uses).
package flags;

public interface ValueSource {
    Object get();
}
