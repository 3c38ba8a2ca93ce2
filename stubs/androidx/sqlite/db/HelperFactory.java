// Stands in for SupportSQLiteOpenHelper.Factory.
package androidx.sqlite.db;

public interface HelperFactory {
    SupportSQLiteOpenHelper build(HelperConfig config);
}
