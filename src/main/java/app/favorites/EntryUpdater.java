package app.favorites;

import androidx.appcompat.view.menu.e_2;

import c2.DataStore;
import c2.y_2;

/**
 * Delete/update statements of the favourites DAO (EntityDeletionOrUpdateAdapter): variant 0
 * deletes by uid, variant 1 rewrites the row of a uid.
 */
public final class EntryUpdater extends e_2 {
    public final int variant;

    public EntryUpdater(DataStore database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String m() {
        return variant == 0 ? "DELETE FROM `fav_table` WHERE `uid` = ?"
                : "UPDATE OR ABORT `fav_table` SET `uid` = ?,`date` = ? WHERE `uid` = ?";
    }

    /** Runs the statement with its values (variant 0: uid; variant 1: uid, date, old uid); returns the rows changed. */
    public long handle(Object... values) {
        return ((y_2) database).execute(m(), values);
    }
}
