// Stands in for AndroidX's SimpleArrayMap.
package collection;

import java.util.HashMap;

public class SimpleMap extends HashMap {
}
