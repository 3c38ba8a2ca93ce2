// Stands in for SupportSQLiteOpenHelper.Factory.
package g2;

public interface HelperFactory {
    Helper build(HelperConfig config);
}
