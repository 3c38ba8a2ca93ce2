/*
 * Subclasses must handle both outcomes; kind and type are fixed at construction and can be read by
 * subclasses.
 */
package loaders;

/**
 * Told how a list load ended.
 */
public abstract class LoadCallback {
    public final int kind;
    public final int type;

    public LoadCallback(int kind, int type) {
        this.kind = kind;
        this.type = type;
    }

    public abstract void onSuccess();

    public abstract void onError();
}
