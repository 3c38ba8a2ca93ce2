// Stands in for Room's RoomDatabase as the DAO statements take it (implemented by c2.y_2).
package c2;

public interface DataStore extends database.SqlDatabase {
}
