// Stands in for GMS TaskCompletionSource (holds the result or the failure a task completed with).
package tasks;

public class TaskSource {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        // Unlike GMS, completing twice overwrites the earlier outcome instead of throwing.
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
