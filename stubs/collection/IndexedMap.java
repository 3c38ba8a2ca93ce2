// Stands in for AndroidX's ArrayMap.
package collection;

import java.util.HashMap;

public class IndexedMap extends HashMap {
}
