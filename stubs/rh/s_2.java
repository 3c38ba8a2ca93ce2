// Stands in for Room's Room entry point (s_2.u = databaseBuilder).
package rh;

import android.content.Context;

import c2.w_2;

public final class s_2 {
    /** databaseBuilder: a builder for the database class klass in the file name. */
    public static w_2 u(Context context, Class klass, String name) {
        return new w_2(context, klass, name);
    }
}
