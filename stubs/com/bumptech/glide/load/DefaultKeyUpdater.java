// Stands in for Glide's default Option.CacheKeyUpdater, which adds nothing to the digest.
package com.bumptech.glide.load;

import image.pipeline.KeyUpdater;

import java.security.MessageDigest;

public final class DefaultKeyUpdater implements KeyUpdater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
