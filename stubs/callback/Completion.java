// Stands in for Room's AutoCloser close callback.
package callback;

public interface Completion {
    void complete();
}
