package database;

/**
 * The app's Room database as its statements see it (RoomDatabase).
 */
public interface SqlDatabase {
}
