/*
 * Reports a module's remote and local version numbers as ints, per context.
 */
package ads.loader;

import android.content.Context;

public interface ModuleVersions {
    int getRemoteVersion(Context context, String modId, boolean pickFirst);

    int getLocalVersion(Context context, String modId);
}
