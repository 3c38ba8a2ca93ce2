// Stands in for Room's RoomDatabase as the DAO statements take it (implemented by androidx.room.RoomDatabase).
package androidx.room;

public interface DataStore extends database.SqlDatabase {
}
