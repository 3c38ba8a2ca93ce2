/*
 * Supplies the delete or the update statement according to variant. Variant 0 removes the row of
 * one uid; any other variant rewrites uid and date on the row found by the old uid.
 */
package app.favorites;

import androidx.room.SharedSQLiteStatement;

import androidx.room.DataStore;
import androidx.room.RoomDatabase;

/**
 * Delete/update statements of the favourites DAO (EntityDeletionOrUpdateAdapter): variant 0
 * deletes by uid, variant 1 rewrites the row of a uid.
 */
public final class EntryUpdater extends SharedSQLiteStatement {
    public final int variant;

    public EntryUpdater(DataStore database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // With OR ABORT, an update that breaks a constraint fails and undoes the statement's
        // changes instead of replacing rows.
        return variant == 0 ? "DELETE FROM `fav_table` WHERE `uid` = ?"
                : "UPDATE OR ABORT `fav_table` SET `uid` = ?,`date` = ? WHERE `uid` = ?";
    }

    /** Runs the statement with its values (variant 0: uid; variant 1: uid, date, old uid); returns the rows changed. */
    public long handle(Object... values) {
        return ((RoomDatabase) database).execute(createQuery(), values);
    }
}
