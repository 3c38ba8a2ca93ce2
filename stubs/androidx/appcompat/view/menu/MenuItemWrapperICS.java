// Stands in for androidx MenuItemWrapperICS: a framework MenuItem copied from the support item.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class MenuItemWrapperICS extends com.android.internal.view.menu.ActionMenuItem {
    public MenuItemWrapperICS(Context context, Object item) {
        super(context, ((MenuItem) item).getGroupId(), ((MenuItem) item).getItemId(), 0, ((MenuItem) item).getOrder(), ((MenuItem) item).getTitle());
    }
}
