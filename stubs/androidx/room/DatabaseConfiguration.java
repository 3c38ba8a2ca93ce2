// Stands in for Room's DatabaseConfiguration: the context, file name, open-helper factory and migration flags.
package androidx.room;

import android.content.Context;

/**
 * Holds five fields only; Room's class also carries migrations, callbacks and query executors.
 */
public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final androidx.sqlite.db.framework.OpenHelper.Factory sqliteOpenHelperFactory;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;

    public DatabaseConfiguration(Context context, String name, androidx.sqlite.db.framework.OpenHelper.Factory factory, boolean requireMigration, boolean destructiveDowngrade) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = factory;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = destructiveDowngrade;
    }
}
