/*
 * Binds the notifications fragment's layout by handing its root view to DataBinding.
 */
package binding;

import android.view.View;

import databinder.DataBinding;

/**
 * The data binding of layout/fragment_notifications (its root view, tagged "layout/fragment_notifications_0").
 */
public class FragmentNotificationsBinding extends DataBinding {
    public FragmentNotificationsBinding(View root) {
        super(root);
    }
}
