// Stands in for AndroidX's SupportMenuItem.
package menuitem;

import android.view.MenuItem;

public interface CompatMenuItem extends MenuItem {
}
