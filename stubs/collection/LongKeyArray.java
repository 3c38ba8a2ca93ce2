// Stands in for AndroidX's LongSparseArray.
package collection;

import java.util.TreeMap;

public class LongKeyArray extends TreeMap<Long, Object> {
}
