/*
 * Creates and drops the three tables behind MyDatabase using fixed SQL. createAllTables uses IF
 * NOT EXISTS, so running it on an existing schema changes nothing, and dropAllTables uses IF
 * EXISTS, so it also works on a partial schema. A destructive migration is dropAllTables followed
 * by createAllTables, which loses every row.
 */
package com.galvator.tipcalculator.room;

import android.database.sqlite.SQLiteDatabase;

/**
 * The schema of MyDatabase (Room's generated open-helper delegate): the favourites, user and chat
 * tables, made at the given version and dropped for a destructive migration.
 */
public final class MyDatabaseDelegate {
    public final MyDatabase_Impl database;
    public final int version;
    public final int kind;

    public MyDatabaseDelegate(MyDatabase_Impl database, int version, int kind) {
        this.database = database;
        this.version = version;
        this.kind = kind;
    }

    public void createAllTables(SQLiteDatabase db) {
        // fav_table holds one row per uid, with uid as the primary key and date stored as an
        // integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fav_table` (`uid` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // user is keyed by the text Id, not by IdNo, so two rows may share an IdNo.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`IdNo` INTEGER NOT NULL, `Id` TEXT NOT NULL, `Name` TEXT, `Avatar` TEXT, "
                + "`HomeBanner` TEXT, `BriefInfo` TEXT, `FbId` TEXT, `Email` TEXT, `DoB` TEXT, `JoinDate` TEXT, `Country` TEXT, "
                + "`Language` TEXT, `More` TEXT, `Status` TEXT, PRIMARY KEY(`Id`))");
        // chat rows are keyed by an integer Id; sender and receiver are each stored as a text user
        // id and as an integer IdNo.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`Id` INTEGER NOT NULL, `FromUserId` TEXT, `FromIdNo` INTEGER NOT NULL, "
                + "`ToUserId` TEXT, `ToIdNo` INTEGER NOT NULL, `FromName` TEXT, `ToName` TEXT, `Message` TEXT, `EventId` TEXT, "
                + "`DateTime` TEXT, `Status` TEXT, `QuoteTitle` TEXT, `QuoteDetails` TEXT, `QuoteThumbnail` TEXT, PRIMARY KEY(`Id`))");
    }

    public void dropAllTables(SQLiteDatabase db) {
        // Drop order does not matter, since none of these tables declares a foreign key.
        db.execSQL("DROP TABLE IF EXISTS `fav_table`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `chat`");
    }
}
