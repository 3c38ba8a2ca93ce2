// Stands in for Room's RoomDatabase: opens the generated open helper on Android's SQLite and runs the DAOs' SQL there.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase implements DataStore {
    public androidx.sqlite.db.framework.OpenHelper helper;
    public InvalidationTracker tracker;

    public abstract androidx.sqlite.db.framework.OpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map getRequiredTypeConverters();

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    /** init, called once by the builder. */
    public void init(DatabaseConfiguration config) {
        helper = createOpenHelper(config);
        tracker = createInvalidationTracker();
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Runs one statement with the values bound in order. An INSERT returns the new row id, a
     * SELECT its single number, anything else the count of rows it changed.
     */
    public long execute(String sql, Object... values) {
        SQLiteStatement statement = getDatabase().compileStatement(sql);
        try {
            for (int n = 0; n < values.length; n++) {
                Object value = values[n];
                if (value == null) {
                    statement.bindNull(n + 1);
                } else if (value instanceof Long || value instanceof Integer || value instanceof Boolean) {
                    statement.bindLong(n + 1, value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
                } else if (value instanceof Number) {
                    statement.bindDouble(n + 1, ((Number) value).doubleValue());
                } else {
                    statement.bindString(n + 1, value.toString());
                }
            }
            String verb = sql.trim().toUpperCase(Locale.ROOT);
            if (verb.startsWith("INSERT")) {
                return statement.executeInsert();
            }
            if (verb.startsWith("SELECT")) {
                return statement.simpleQueryForLong();
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** query: the rows of a SELECT, its ? filled with the values in order. */
    public Cursor query(String sql, Object... values) {
        String[] args = new String[values.length];
        for (int n = 0; n < values.length; n++) {
            // Every value is bound as text here, and null becomes the string "null", whereas
            // Room's query binds each value by its type and null as SQL NULL.
            args[n] = String.valueOf(values[n]);
        }
        return getDatabase().rawQuery(sql, args);
    }
}
