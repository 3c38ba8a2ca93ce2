/*
 * Opens the app's Room database under Robolectric with a plain Application and runs its favourite
 * and user statements against real tables. Favourites go through the objects held by favoriteDao
 * and are read back with a raw query. The user statements' queries run through execute on the
 * database cast to RoomDatabase, with bind arguments. A fresh instance is fetched before each
 * test.
 */
package com.galvator.tipcalculator.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;

import app.favorites.EntryInserter;
import app.favorites.EntryUpdater;
import app.ui.FragmentBinding;
import app.user.UserDeleteOrUpdateStatement;
import app.user.UserDeleteStatement;
import app.user.UserViews;

import androidx.room.RoomDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyDatabaseTest {
    MyDatabase db;

    @Before
    public void open() {
        // INSTANCE is cleared so getInstance runs for the current test's application with nothing
        // kept from an earlier test.
        MyDatabase.INSTANCE = null;
        db = MyDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    long favouriteDate(String uid) {
        Cursor cursor = ((RoomDatabase) db.favoriteDao().primary).query("SELECT `date` FROM `fav_table` WHERE `uid` = ?", uid);
        try {
            // -1 means no row for that uid; the cursor is closed even when reading throws.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1L;
        } finally {
            cursor.close();
        }
    }

    @Test
    public void favouriteIsStoredReplacedAndDeletedThroughItsDao() {
        FragmentBinding dao = db.favoriteDao();
        ((EntryInserter) dao.secondary).insert("event-1", 1700000000000L);
        assertEquals(1700000000000L, favouriteDate("event-1"));
        // variant 0 replaces the row of the same uid, variant 1 keeps it
        ((EntryInserter) dao.secondary).insert("event-1", 5L);
        ((EntryInserter) dao.tertiary).insert("event-1", 9L);
        assertEquals(5L, favouriteDate("event-1"));
        // The delete reports one row, after which favouriteDate gives -1.
        assertEquals(1L, ((EntryUpdater) dao.quaternary).handle("event-1"));
        assertEquals(-1L, favouriteDate("event-1"));
    }

    @Test
    public void userStatementsRunOnTheSchemaAsWritten() {
        UserViews users = db.chatDao();
        RoomDatabase store = (RoomDatabase) db;
        store.execute("INSERT OR REPLACE INTO `user` (`IdNo`,`Id`,`Name`,`Avatar`,`HomeBanner`,`BriefInfo`,`FbId`,`Email`,"
                + "`DoB`,`JoinDate`,`Country`,`Language`,`More`,`Status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                7, "u-7", "Ann", "", "", "", "fb7", "", "", "", "", "en", "", "");
        // The update takes the 14 column values and then u-7 as a fifteenth argument, and must
        // change exactly the one inserted row.
        assertEquals(1L, store.execute(((UserDeleteOrUpdateStatement) users.firstView).createQuery(),
                7, "u-7", "Anna", "", "", "", "fb7", "", "", "", "", "en", "", "", "u-7"));
        // The delete matches the row's FbId: other removes nothing, fb7 removes the row and leaves
        // the table empty.
        assertEquals(0L, store.execute(((UserDeleteStatement) users.userName).createQuery(), "other"));
        assertEquals(1L, store.execute(((UserDeleteStatement) users.userName).createQuery(), "fb7"));
        assertFalse(store.query("SELECT * FROM `user`").moveToFirst());
    }
}
