// Stands in for Room's SupportSQLiteOpenHelper as built by a factory.
package g2;

public interface Helper {
}
