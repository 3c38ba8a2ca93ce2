/*
 * Wraps a Context to look up package info through its package manager.
 */
package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package manager look-ups for a context.
 */
public final class PackageLookup {
    private final Context context;

    private PackageLookup(Context context) {
        this.context = context;
    }

    public static PackageLookup of(Context context) {
        // The application context is kept when there is one, so a passed activity is not retained;
        // otherwise the given context is kept.
        return new PackageLookup(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        // Flags come first here but second in PackageManager.getPackageInfo; an unknown package
        // throws NameNotFoundException.
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
