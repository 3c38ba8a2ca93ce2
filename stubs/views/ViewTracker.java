// Stands in for the Facebook SDK's suggested-events view scanner: the activity it scans.
package views;

import android.app.Activity;
import java.lang.ref.WeakReference;

public class ViewTracker {
    public final WeakReference<Activity> activityReference;

    public ViewTracker(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }
}
