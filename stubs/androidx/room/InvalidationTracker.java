// Stands in for Room's InvalidationTracker: holds the database and the names of its tables.
package androidx.room;

import java.util.Map;

public final class InvalidationTracker {
    public final RoomDatabase database;
    public final Map shadowTables;
    public final Map viewTables;
    public final String[] tables;

    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tables) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tables = tables;
    }
}
