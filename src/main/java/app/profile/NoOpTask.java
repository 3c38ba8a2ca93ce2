/*
 * A UriFactory built with 0 whose onRefresh does nothing.
 */
package app.profile;

import urls.UriFactory;

public final class NoOpTask extends UriFactory {

    protected NoOpTask() {
        super(0);
    }

    @Override public final void onRefresh() {}
}
