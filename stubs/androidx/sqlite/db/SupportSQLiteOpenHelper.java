// Stands in for Room's SupportSQLiteOpenHelper as built by a factory.
package androidx.sqlite.db;

/**
 * Declares no methods, unlike androidx.
 */
public interface SupportSQLiteOpenHelper {
}
