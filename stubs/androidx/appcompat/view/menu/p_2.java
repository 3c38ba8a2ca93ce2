// Stands in for androidx MenuBuilder under its shrunk name (the framework's menu builder).
package androidx.appcompat.view.menu;

import android.content.Context;

public class p_2 extends com.android.internal.view.menu.MenuBuilder {
    public p_2(Context context) {
        super(context);
    }
}
