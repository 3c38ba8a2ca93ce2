// Stands in for Room's Room entry point (databaseBuilder).
package androidx.room;

import android.content.Context;

public final class Room {
    /** databaseBuilder: a builder for the database class klass in the file name. */
    public static RoomDatabaseBuilder databaseBuilder(Context context, Class klass, String name) {
        // Unlike Room, a null or blank name is not rejected.
        return new RoomDatabaseBuilder(context, klass, name);
    }
}
