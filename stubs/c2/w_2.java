// Stands in for Room's RoomDatabase.Builder: b() makes the generated <Class>_Impl and opens it over Android's SQLite.
package c2;

import android.content.Context;

public final class w_2 {
    public final Context context;
    public final Class klass;
    public final String name;
    /** requireMigration: a version change without a migration fails. */
    public boolean l = true;
    /** allowDestructiveMigrationOnDowngrade */
    public boolean m;

    public w_2(Context context, Class klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    /** build */
    public Object b() {
        y_2 database;
        try {
            database = (y_2) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", e);
        }
        database.init(new d_2(context, name, new g2.f_2.Factory(), l, m));
        return database;
    }
}
