// Stands in for Room's FrameworkSQLiteOpenHelper: the SQLite open helper for one configuration.
package androidx.sqlite.db.framework;

import android.content.Context;

import androidx.room.RoomOpenHelper;

public final class FrameworkSQLiteOpenHelper extends OpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper {
    public final boolean allowDataLossOnRecovery;

    public FrameworkSQLiteOpenHelper(Context context, String name, RoomOpenHelper callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        super(new androidx.sqlite.db.OpenHelperConfiguration(context, name, callback, useNoBackupDirectory));
        // This flag is only stored: nothing here deletes a corrupt file on recovery.
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
