/*
 * A Room shared statement that writes one user row and replaces any row with the same key. dao and
 * kind are stored, but createQuery returns the same SQL whatever kind is.
 */
package adapters;

import database.SqlDatabase;

/**
 * Insert statements of the DAOs (EntityInsertionAdapter); kind 8 inserts a row of the user table.
 */
public final class EntityAdapter extends androidx.room.SharedSQLiteStatement {
    public final Object dao;
    public final int kind;

    public EntityAdapter(Object dao, SqlDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Fourteen placeholders in the listed column order; whatever binds them must follow that
        // order.
        return "INSERT OR REPLACE INTO `user` (`IdNo`,`Id`,`Name`,`Avatar`,`HomeBanner`,`BriefInfo`,`FbId`,`Email`,"
                + "`DoB`,`JoinDate`,`Country`,`Language`,`More`,`Status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
