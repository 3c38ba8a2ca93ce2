// Stands in for Room's SharedSQLiteStatement: compiles its SQL once on the database.
package androidx.room;

import database.SqlDatabase;

public abstract class SharedSQLiteStatement {
    public final SqlDatabase database;

    public SharedSQLiteStatement(SqlDatabase database) {
        this.database = database;
    }

    /**
     * There is no acquire or release, unlike Room.
     */
    public abstract String createQuery();
}
