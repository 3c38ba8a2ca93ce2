// Stands in for SupportSQLiteOpenHelper.Configuration as a factory reads it: context, name, callback, no-backup and data-loss flags.
package androidx.sqlite.db;

import android.content.Context;

import androidx.room.RoomOpenHelper;

public final class HelperConfig {
    public Context context;
    public String name;
    public RoomOpenHelper callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
}
