// Stands in for Room's InvalidationTracker: holds the database and the names of its tables.
package c2;

import java.util.Map;

public final class m_2 {
    public final y_2 database;
    public final Map shadowTables;
    public final Map viewTables;
    public final String[] tables;

    public m_2(y_2 database, Map shadowTables, Map viewTables, String... tables) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tables = tables;
    }
}
