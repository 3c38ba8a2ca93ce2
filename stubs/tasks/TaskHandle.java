// Stands in for GMS Tasks' Task (its result).
package tasks;

public interface TaskHandle {
    Object getResult();
}
