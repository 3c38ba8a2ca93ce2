/*
 * Keeps a fixed reference to the object a task works for.
 */
package tasks;

/**
 * Holds the activity a task works for.
 */
public final class TaskHolder {
    public final Object owner;

    public TaskHolder(Object owner) {
        this.owner = owner;
    }
}
