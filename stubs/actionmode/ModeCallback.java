// Stands in for AndroidX's ActionMode.Callback.
package actionmode;

import android.view.MenuItem;
import androidx.appcompat.view.menu.p_2;

public interface ModeCallback {
    boolean onActionItemClicked(CompatActionMode mode, MenuItem item);

    boolean onCreateActionMode(CompatActionMode mode, p_2 menu);

    void onDestroyActionMode(CompatActionMode mode);

    boolean onPrepareActionMode(CompatActionMode mode, p_2 menu);
}
