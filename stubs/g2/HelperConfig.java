// Stands in for SupportSQLiteOpenHelper.Configuration as a factory reads it: context, name, callback, no-backup and data-loss flags.
package g2;

import android.content.Context;

import c2.b0_2;

public final class HelperConfig {
    public Context a;
    public String b;
    public b0_2 c;
    public boolean d;
    public boolean e;
}
