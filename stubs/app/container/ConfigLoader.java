// Stands in for the Firebase installation/config call whose result completes a task.
package app.container;

public interface ConfigLoader {
    Object load() throws Exception;
}
