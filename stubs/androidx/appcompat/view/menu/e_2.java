// Stands in for Room's SharedSQLiteStatement under a shrunk name (m = createQuery): compiles its SQL once on the database.
package androidx.appcompat.view.menu;

import database.SqlDatabase;

public abstract class e_2 {
    public final SqlDatabase database;

    public e_2(SqlDatabase database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String m();
}
