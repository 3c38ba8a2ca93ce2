// Stands in for SupportSQLiteOpenHelper (FrameworkSQLiteOpenHelper): Android's SQLiteOpenHelper handing its events to Room's open callback.
package g2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class f_2 extends SQLiteOpenHelper {
    public final d_2 config;

    public f_2(d_2 config) {
        super(config.a, config.b, null, config.c.version());
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        config.c.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        config.c.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        config.c.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        config.c.onOpen(db);
    }

    /** SupportSQLiteOpenHelper.Factory: b = create. */
    public static final class Factory {
        public f_2 b(d_2 configuration) {
            return new f_2(configuration);
        }
    }
}
