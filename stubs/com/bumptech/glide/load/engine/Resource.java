// Stands in for Glide's Resource (a decoded, pooled resource).
package com.bumptech.glide.load.engine;

public interface Resource {
}
