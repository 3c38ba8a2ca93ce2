/*
 * Runs one job chosen by kind: 17 deletes the avatar and banner files, and any other kind only
 * writes a debug log line with its number.
 */
package com.facebook.appevents;

import android.util.Log;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;

/**
 * Background jobs by kind: 17 wipes the local profile pictures on a profile reset; 7 and 8 are the
 * purchase-logging callbacks and 19 the app-events flush after a new bill, which only log here since
 * no event is sent anywhere.
 */
public final class c_2 implements Runnable {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
                // Both paths are built from the current user's profile folder, so which files are
                // deleted depends on who is signed in when the job runs.
                AppStorage.deletePath(AppFiles.avatarFile());
                AppStorage.deletePath(AppFiles.bannerFile());
                break;
            default:
                Log.d("AppEvents", "task " + kind);
                break;
        }
    }
}
