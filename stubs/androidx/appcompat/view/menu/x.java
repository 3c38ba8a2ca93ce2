// Stands in for androidx MenuItemWrapperICS under its shrunk name: a framework MenuItem copied from the support item.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class x extends com.android.internal.view.menu.ActionMenuItem {
    public x(Context context, Object item) {
        super(context, ((MenuItem) item).getGroupId(), ((MenuItem) item).getItemId(), 0, ((MenuItem) item).getOrder(), ((MenuItem) item).getTitle());
    }
}
