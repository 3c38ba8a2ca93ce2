// Stands in for the Facebook SDK's DialogPresenter feature check; no Facebook app is installed here, so no native dialog is available.
package presenter;

import sharing.ShareFeature;

public final class FeatureSupport {
    private FeatureSupport() {
    }

    public static boolean isAvailable(ShareFeature feature) {
        return false;
    }
}
