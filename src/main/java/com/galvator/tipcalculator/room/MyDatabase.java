package com.galvator.tipcalculator.room;

import android.content.Context;

import c2.w_2;
import c2.y_2;

import app.user.UserViews;

import app.ui.FragmentBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rh.s_2;

import user.ProfileOthersTipsBinding;

public abstract class MyDatabase extends y_2 {

    public abstract FragmentBinding favoriteDao();
    public abstract UserViews chatDao();
    public abstract ProfileOthersTipsBinding userDao();

    public static volatile MyDatabase INSTANCE;
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * Lazily builds one shared instance. The second null check inside the lock stops two threads
     * that both saw null from each building a database.
     */
    public static MyDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MyDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the long-lived singleton does not keep an
                    // activity alive.
                    w_2 builder = s_2.u(context.getApplicationContext(), MyDatabase.class, "mytreat_db");
                    builder.l = false;
                    builder.m = true;
                    INSTANCE = (MyDatabase) builder.b();
                }
            }
        }
        return INSTANCE;
    }
}
