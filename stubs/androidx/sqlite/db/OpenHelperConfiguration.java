// Stands in for SupportSQLiteOpenHelper.Configuration: context, file name, open callback and the no-backup flag.
package androidx.sqlite.db;

import android.content.Context;

import androidx.room.RoomOpenHelper;

public final class OpenHelperConfiguration {
    public final Context context;
    public final String name;
    public final RoomOpenHelper callback;
    public final boolean useNoBackupDirectory;

    public OpenHelperConfiguration(Context context, String name, RoomOpenHelper callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
