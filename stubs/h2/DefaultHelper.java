// Stands in for Room's FrameworkSQLiteOpenHelper: the SQLite open helper for one configuration.
package h2;

import android.content.Context;

import c2.b0_2;

public final class DefaultHelper extends g2.f_2 implements g2.Helper {
    public final boolean allowDataLossOnRecovery;

    public DefaultHelper(Context context, String name, b0_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        super(new g2.d_2(context, name, callback, useNoBackupDirectory));
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
