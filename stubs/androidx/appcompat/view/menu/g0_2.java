// Stands in for androidx MenuWrapperICS under its shrunk name: the framework Menu handed to an ActionMode.Callback.
package androidx.appcompat.view.menu;

import android.content.Context;

public class g0_2 extends com.android.internal.view.menu.MenuBuilder {
    final p_2 wrapped;

    public g0_2(Context context, p_2 menu) {
        super(context);
        this.wrapped = menu;
    }
}
