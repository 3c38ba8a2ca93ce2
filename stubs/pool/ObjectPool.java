// Stands in for AndroidX's Pools.SimplePool: keeps up to a number of released objects for reuse.
package pool;

import java.util.ArrayList;

public final class ObjectPool {
    public final int maxSize;
    public final int kind;
    public final ArrayList<Object> pool = new ArrayList<>();

    public ObjectPool(int maxSize, int kind) {
        this.maxSize = maxSize;
        this.kind = kind;
    }
}
