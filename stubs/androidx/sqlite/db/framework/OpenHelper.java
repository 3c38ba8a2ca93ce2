// Stands in for FrameworkSQLiteOpenHelper.OpenHelper: Android's SQLiteOpenHelper handing its events to Room's open callback.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.OpenHelperConfiguration;

public class OpenHelper extends SQLiteOpenHelper {
    public final OpenHelperConfiguration config;

    public OpenHelper(OpenHelperConfiguration config) {
        // useNoBackupDirectory is ignored, so the file opens by name in the usual database folder
        // rather than the no-backup one.
        super(config.context, config.name, null, config.callback.version());
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        config.callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        config.callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        config.callback.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        config.callback.onOpen(db);
    }

    /** FrameworkSQLiteOpenHelperFactory. */
    public static final class Factory {
        public OpenHelper create(OpenHelperConfiguration configuration) {
            return new OpenHelper(configuration);
        }
    }
}
