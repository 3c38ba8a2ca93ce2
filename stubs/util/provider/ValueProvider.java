// Stands in for Firebase components' Provider (gives a value on demand).
package util.provider;

public interface ValueProvider {
    Object get();
}
