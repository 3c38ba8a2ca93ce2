// Stands in for Room's DatabaseConfiguration: the context, file name, open-helper factory and migration flags.
package c2;

import android.content.Context;

public final class d_2 {
    public final Context a;
    public final String b;
    public final g2.f_2.Factory c;
    /** requireMigration */
    public final boolean l;
    /** allowDestructiveMigrationOnDowngrade */
    public final boolean m;

    public d_2(Context context, String name, g2.f_2.Factory factory, boolean requireMigration, boolean destructiveDowngrade) {
        this.a = context;
        this.b = name;
        this.c = factory;
        this.l = requireMigration;
        this.m = destructiveDowngrade;
    }
}
