// Stands in for AndroidX's ActionMode.Callback.
package actionmode;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface ModeCallback {
    boolean onActionItemClicked(CompatActionMode mode, MenuItem item);

    /**
     * Takes a MenuBuilder where AndroidX's callback takes a Menu.
     */
    boolean onCreateActionMode(CompatActionMode mode, MenuBuilder menu);

    void onDestroyActionMode(CompatActionMode mode);

    boolean onPrepareActionMode(CompatActionMode mode, MenuBuilder menu);
}
