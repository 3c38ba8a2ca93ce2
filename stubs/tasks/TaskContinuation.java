// Stands in for GMS Tasks' Continuation.
package tasks;

public interface TaskContinuation {
    Object transform(TaskHandle task);
}
