// Stands in for Glide's ArrayPool (the shared byte-array pool handed to header parsers).
package com.bumptech.glide.load.engine.bitmap_recycle;

public class ArrayPool {
}
