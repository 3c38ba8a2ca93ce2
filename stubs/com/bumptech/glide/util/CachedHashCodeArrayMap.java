// Stands in for Glide's CachedHashCodeArrayMap (an androidx SimpleArrayMap).
package com.bumptech.glide.util;

public final class CachedHashCodeArrayMap extends collection.IndexedArrayMap {
}
