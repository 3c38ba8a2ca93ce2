package app.user;

import androidx.appcompat.view.menu.e_2;

import database.SqlDatabase;

public final class UserDeleteStatement extends e_2 {

    public final int kind;
    public UserDeleteStatement(SqlDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String m() {
        // kind 0 empties the user table with no parameters. Any other kind deletes rows by FbId
        // and takes one parameter.
        switch (kind) {
            case 0:
                return "DELETE FROM user";
            default:
                return "DELETE FROM user WHERE FbId = ? ";
        }
    }
}
