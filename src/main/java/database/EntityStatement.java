/*
 * Base for Room statements that carry an int kind. Subclasses supply createQuery and bind to fill
 * in an entity's values.
 */
package database;

import sqlite.SqlStatement;

/**
 * A delete or update statement of one entity (EntityDeletionOrUpdateAdapter): bind puts the
 * entity's values into the statement made from createQuery().
 */
public abstract class EntityStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    /**
     * The database goes to SharedSQLiteStatement, which creates and reuses the compiled statement
     * from createQuery.
     */
    public EntityStatement(SqlDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Puts the value's fields into the statement's placeholders in the order createQuery lists
     * them.
     */
    public abstract void bind(SqlStatement statement, Object value);
}
