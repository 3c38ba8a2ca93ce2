package user;

import com.galvator.tipcalculator.room.MyDatabase_Impl;

/**
 * MyDatabase's userDao under a binding name (Room's generated DAO): holds the database its
 * statements run on.
 */
public final class ProfileOthersTipsBinding {
    public final MyDatabase_Impl database;

    public ProfileOthersTipsBinding(MyDatabase_Impl database) {
        this.database = database;
    }
}
