package sqlite;

/**
 * A compiled SQL statement that values are bound to (SupportSQLiteStatement).
 */
public interface SqlStatement {
}
