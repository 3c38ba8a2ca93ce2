// Stand-in for Glide's BaseRequestOptions (downsample strategy and transformation options).
package com.bumptech.glide.request;

public class BaseRequestOptions {
    public com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy;
    public Object transformation;
    public boolean transformationOptional = true;

    /** Scale-only transform: records the downsample strategy and the transformation. */
    public BaseRequestOptions scaleOnlyTransform(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy, Object transformation, boolean optional) {
        this.downsampleStrategy = strategy;
        this.transformation = transformation;
        this.transformationOptional = optional;
        return this;
    }
}
