/*
 * Keeps one Room database for the whole process, built lazily under double-checked locking from
 * the application context. It exposes three abstract DAO accessors and a shared executor with a
 * fixed pool of four threads for background work.
 */
package com.galvator.tipcalculator.room;

import android.content.Context;

import androidx.room.RoomDatabaseBuilder;
import androidx.room.RoomDatabase;

import app.user.UserViews;

import app.ui.FragmentBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.Room;

import user.UserDao;

public abstract class MyDatabase extends RoomDatabase {

    public abstract FragmentBinding favoriteDao();
    public abstract UserViews chatDao();
    public abstract UserDao userDao();

    public static volatile MyDatabase INSTANCE;
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static MyDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MyDatabase.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building a second database after another thread has already set INSTANCE.
                if (INSTANCE == null) {
                    RoomDatabaseBuilder builder = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "mytreat_db");
                    builder.requireMigration = false;
                    builder.allowDestructiveMigrationOnDowngrade = true;
                    INSTANCE = (MyDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }
}
