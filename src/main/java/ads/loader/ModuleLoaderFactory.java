/*
 * Declares loading of a named module into a ModuleHandle, consulting a ModuleVersions source.
 */
package ads.loader;

import android.content.Context;

import modules.ModuleHandle;

public interface ModuleLoaderFactory {
    ModuleHandle loadModule(Context context, String module, ModuleVersions versions);
}
