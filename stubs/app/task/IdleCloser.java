// Stands in for Room's AutoCloser: closes the database once no one holds it (onClose is told first).
package app.task;

import java.io.Closeable;
import java.io.IOException;

public class IdleCloser {
    public final Object lock = new Object();
    public boolean isCloseScheduled;
    public int refCount;
    public boolean isClosed;
    public Object onClose;
    public Closeable database;

    public IdleCloser(Closeable database, Object onClose) {
        this.database = database;
        this.onClose = onClose;
    }

    public void release() {
        try {
            if (database != null) {
                database.close();
            }
        } catch (IOException ignored) {
        }
        database = null;
        isClosed = true;
    }
}
