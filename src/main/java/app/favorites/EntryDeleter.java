/*
 * Supplies one of three delete statements on fav_table according to variant, and any variant above
 * 1 gets the date cutoff. execute runs the chosen SQL on the database with the values bound in
 * order.
 */
package app.favorites;

import androidx.room.SharedSQLiteStatement;

import androidx.room.DataStore;
import androidx.room.RoomDatabase;

/**
 * Shared statements of the favourites DAO (SharedSQLiteStatement): variant 0 deletes one uid,
 * variant 1 empties the table, variant 2 deletes the favourites older than a date.
 */
public final class EntryDeleter extends SharedSQLiteStatement {
    public final int variant;

    public EntryDeleter(DataStore database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM fav_table WHERE uid = ?";
            case 1:
                return "DELETE FROM fav_table";
            default:
                // Deletes only rows with a date strictly below the bound value, so a row dated
                // exactly at the cutoff stays.
                return "DELETE FROM fav_table WHERE date < ?";
        }
    }

    public long execute(Object... values) {
        return ((RoomDatabase) database).execute(createQuery(), values);
    }
}
