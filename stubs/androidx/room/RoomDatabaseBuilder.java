// Stands in for Room's RoomDatabase.Builder: build() makes the generated <Class>_Impl and opens it over Android's SQLite.
package androidx.room;

import android.content.Context;

public final class RoomDatabaseBuilder {
    public final Context context;
    public final Class klass;
    public final String name;
    /** requireMigration: a version change without a migration fails. */
    public boolean requireMigration = true;
    public boolean allowDestructiveMigrationOnDowngrade;

    public RoomDatabaseBuilder(Context context, Class klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public Object build() {
        RoomDatabase database;
        try {
            database = (RoomDatabase) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", e);
        }
        // Unlike Room's build, no executors, journal mode, migrations or callbacks are configured;
        // only the two migration flags pass through.
        database.init(new DatabaseConfiguration(context, name, new androidx.sqlite.db.framework.OpenHelper.Factory(), requireMigration, allowDestructiveMigrationOnDowngrade));
        return database;
    }
}
