package ads;

import com.galvator.libs.BundleUtils;

import l8.j_2;

/**
 * Both overrides call BundleUtils.checkNotNull on the page's permissions. Only n stores the ad in container, and it
 * shows it only when showOnLoad was set.
 */
public final class RewardedLoadCallback extends n8.a_2 {

    public final PermissionPage owner;
    public final boolean showOnLoad;

    public RewardedLoadCallback(PermissionPage owner, boolean showOnLoad) {
        this.owner = owner;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void m(j_2 error) {
        BundleUtils.checkNotNull(owner.permissions);
    }

    @Override
    public void n(Object ad) {
        w8.a_2 rewarded = (w8.a_2) ad;
        PermissionPage page = owner;
        BundleUtils.checkNotNull(page.permissions);
        // show reads the ad from container, so it must be stored before that call.
        page.container = rewarded;
        if (showOnLoad) {
            page.show();
        }
    }
}
