// Stands in for Glide's CachedHashCodeArrayMap (an androidx SimpleArrayMap).
package p4;

public final class ArrayMap extends u.IndexedArrayMap {
}
