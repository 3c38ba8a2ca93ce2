package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

/**
 * File filter; kind 9 keeps the saved tip files (".tip").
 */
public final class i0_2 implements FilenameFilter {
    public final int kind;

    public i0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".tip");
    }
}
