/*
 * Picks the conflict rule by variant: 0 overwrites the row of an existing uid, and any other value
 * leaves that row untouched and skips the insert.
 */
package app.favorites;

import androidx.room.SharedSQLiteStatement;

import androidx.room.DataStore;
import androidx.room.RoomDatabase;

/**
 * Insert statements of the favourites DAO (EntityInsertionAdapter): variant 0 replaces a row with
 * the same uid, variant 1 keeps the row already there.
 */
public final class EntryInserter extends SharedSQLiteStatement {
    public final int variant;

    public EntryInserter(DataStore database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        return variant == 0 ? "INSERT OR REPLACE INTO `fav_table` (`uid`,`date`) VALUES (?,?)"
                : "INSERT OR IGNORE INTO `fav_table` (`uid`,`date`) VALUES (?,?)";
    }

    /** Stores one favourite event: its uid and date. */
    public long insert(String uid, long date) {
        // Binds uid and then date, in the column order of the statement; the result comes straight
        // from RoomDatabase.execute.
        return ((RoomDatabase) database).execute(createQuery(), uid, date);
    }
}
