/*
 * Supplies SQL for a user-table entity statement: kind 0 deletes one row by Id, and any other kind
 * rewrites every column of the row whose Id matches.
 */
package app.user;

import database.EntityStatement;
import database.SqlDatabase;

import com.galvator.libs.BundleUtils;

import sqlite.SqlStatement;

public final class UserDeleteOrUpdateStatement extends EntityStatement {

    public final int kind;
    public UserDeleteOrUpdateStatement(SqlDatabase database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `user` WHERE `Id` = ?";
            default:
                // Fifteen placeholders: the first fourteen set columns, including a new Id, and
                // the last picks the row by its current Id; OR ABORT makes SQLite undo this
                // statement's changes on a constraint conflict.
                return "UPDATE OR ABORT `user` SET `IdNo` = ?,`Id` = ?,`Name` = ?,`Avatar` = ?,`HomeBanner` = ?,`BriefInfo` = ?,`FbId` = ?,`Email` = ?,`DoB` = ?,`JoinDate` = ?,`Country` = ?,`Language` = ?,`More` = ?,`Status` = ? WHERE `Id` = ?";
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object value) {
        BundleUtils.checkNotNull(value);
        // No binding is available for either kind, so binding always fails.
        switch (kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
