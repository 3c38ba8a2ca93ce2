/*
 * Holds the MyDatabase_Impl it is built with in a final field and has no other members.
 */
package user;

import com.galvator.tipcalculator.room.MyDatabase_Impl;

/**
 * MyDatabase's userDao (Room's generated DAO): holds the database its
 * statements run on.
 */
public final class UserDao {
    public final MyDatabase_Impl database;

    public UserDao(MyDatabase_Impl database) {
        this.database = database;
    }
}
