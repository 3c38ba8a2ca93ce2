/*
 * Subclasses pass kind to the constructor and may override onRefresh, which does nothing here.
 */
package urls;

/**
 * util.UriFactory's helpers, and the base of the profile's refresh hooks (kind, onRefresh()).
 */
public abstract class UriFactory extends util.UriFactory {
    public final int kind;

    protected UriFactory(int kind) {
        this.kind = kind;
    }

    public void onRefresh() {
    }
}
