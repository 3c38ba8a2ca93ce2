/*
 * Passed to File.list or File.listFiles to keep names ending in ".tip". The match is
 * case-sensitive, so "a.TIP" is rejected.
 */
package com.galvator.libs;

import java.io.File;
import java.io.FilenameFilter;

/**
 * File filter; kind 9 keeps the saved tip files (".tip").
 */
public final class TipFileFilter implements FilenameFilter {
    public final int kind;

    public TipFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".tip");
    }
}
