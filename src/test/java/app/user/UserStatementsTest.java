/*
 * Runs the user DAO's statements directly against the Room database with a plain Application. It
 * counts the rows of `user` after each step. The statements are taken from fields on the DAO, and
 * their SQL is run through RoomDatabase.execute with positional arguments.
 */
package app.user;

import static org.junit.Assert.assertEquals;

import adapters.EntityAdapter;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.galvator.tipcalculator.room.MyDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The user DAO's insert, delete-by-Id and delete-all statements run on the database's schema (the
 * update and delete-by-FbId ones are run in MyDatabaseTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserStatementsTest {

    @Test
    public void insertDeleteByIdAndDeleteAllRunOnTheUserTable() {
        // Clears the singleton so that getInstance builds a fresh database, rather than reusing
        // one left by another test in the same process.
        MyDatabase.INSTANCE = null;
        MyDatabase db = MyDatabase.getInstance(RuntimeEnvironment.getApplication());
        UserViews users = db.chatDao();
        RoomDatabase store = (RoomDatabase) db;
        String insert = ((EntityAdapter) users.secondary).createQuery();
        for (int idNo = 1; idNo <= 3; idNo++) {
            // Inserts three rows with idNo 1 to 3 and ids "u-1" to "u-3". The fourteen arguments
            // must line up with the insert's placeholders.
            store.execute(insert, idNo, "u-" + idNo, "N" + idNo, "", "", "", "", "", "", "", "", "en", "", "");
        }
        // Deleting "u-2" must report one changed row, leaving two of the three.
        assertEquals(1L, store.execute(((UserDeleteOrUpdateStatement) users.extra).createQuery(), "u-2"));
        assertEquals(2, count(store));
        // Delete-all then reports both remaining rows and leaves the table empty.
        assertEquals(2L, store.execute(((UserDeleteStatement) users.callbackHost).createQuery()));
        assertEquals(0, count(store));
    }

    private static int count(RoomDatabase store) {
        // try-with-resources closes the cursor even when getCount throws.
        try (Cursor cursor = store.query("SELECT * FROM `user`")) {
            return cursor.getCount();
        }
    }
}
