// Stands in for SupportSQLiteOpenHelper.Configuration: context, file name, open callback and the no-backup flag.
package g2;

import android.content.Context;

import c2.b0_2;

public final class d_2 {
    public final Context a;
    public final String b;
    public final b0_2 c;
    public final boolean d;

    public d_2(Context context, String name, b0_2 callback, boolean useNoBackupDirectory) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
    }
}
