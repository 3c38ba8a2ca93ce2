/*
 * Gives a Room shared statement its SQL: kind 0 empties the user table, and any other kind deletes
 * only rows whose FbId equals the one bound parameter.
 */
package app.user;

import androidx.room.SharedSQLiteStatement;

import database.SqlDatabase;

public final class UserDeleteStatement extends SharedSQLiteStatement {

    public final int kind;
    public UserDeleteStatement(SqlDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM user";
            default:
                return "DELETE FROM user WHERE FbId = ? ";
        }
    }
}
