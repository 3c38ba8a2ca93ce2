/*
 * Passes kind unchanged to app.intro.IntroPagerAdapter and adds no behaviour.
 */
package adapters;

/**
 * The permission page's name for the intro/permission list adapter.
 */
public final class IntroPagerAdapter extends app.intro.IntroPagerAdapter {
    public IntroPagerAdapter(int kind) {
        super(kind);
    }
}
