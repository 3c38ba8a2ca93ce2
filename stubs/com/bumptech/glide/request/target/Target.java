// Stand-in for Glide's request.target.Target.
package com.bumptech.glide.request.target;

public interface Target {
}
