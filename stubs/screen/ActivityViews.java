// Stands in for the Facebook SDK's view helper: an activity's root view.
package screen;

import android.app.Activity;
import android.view.View;

public final class ActivityViews {
    public static View getRootView(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }
}
