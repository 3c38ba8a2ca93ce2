/*
 * kind is fixed at construction; path starts null and stays null until assigned.
 */
package ui.result;

/**
 * Where a captured photo ended up: path is the saved file, or null when it could not be saved.
 */
public final class ResultHandler {
    public final int kind;
    public String path;

    public ResultHandler(int kind) {
        this.kind = kind;
    }
}
