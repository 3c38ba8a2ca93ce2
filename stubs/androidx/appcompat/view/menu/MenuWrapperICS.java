// Stands in for androidx MenuWrapperICS: the framework Menu handed to an ActionMode.Callback.
package androidx.appcompat.view.menu;

import android.content.Context;

public class MenuWrapperICS extends com.android.internal.view.menu.MenuBuilder {
    final MenuBuilder wrapped;

    public MenuWrapperICS(Context context, MenuBuilder menu) {
        // Starts empty and passes nothing on to the wrapped menu, whereas androidx forwards every
        // call to it.
        super(context);
        this.wrapped = menu;
    }
}
