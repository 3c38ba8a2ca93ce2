/*
 * A single callback that receives a job's result as an untyped object.
 */
package callbacks;

/**
 * Told the outcome of a job.
 */
public interface ErrorCallback {
    void onResult(Object result);
}
