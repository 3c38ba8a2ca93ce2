// Stands in for Room's RoomOpenHelper: creates the schema, checks its identity hash on open, and migrates destructively when allowed.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galvator.tipcalculator.room.MyDatabaseDelegate;

public final class RoomOpenHelper {
    public final DatabaseConfiguration config;
    public final MyDatabaseDelegate delegate;
    public final String identityHash;
    public final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration config, MyDatabaseDelegate delegate, String identityHash, String legacyHash) {
        this.config = config;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public int version() {
        return delegate.version;
    }

    public void onCreate(SQLiteDatabase db) {
        delegate.createAllTables(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (config.requireMigration) {
            // Unlike Room, no registered migration is ever looked up, so any upgrade either throws
            // or drops and recreates all tables.
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        delegate.dropAllTables(db);
        onCreate(db);
    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!config.allowDestructiveMigrationOnDowngrade) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        delegate.dropAllTables(db);
        onCreate(db);
    }

    public void onOpen(SQLiteDatabase db) {
        String stored = null;
        // A missing room_master_table makes this query throw, where Room first checks that the
        // table exists and otherwise validates the schema.
        Cursor cursor = db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null);
        try {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
        }
    }
}
