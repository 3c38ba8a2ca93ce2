/*
 * Declares the flag lookups a provider answers: each takes a key, a default value and an integer
 * source, and init passes an ActivityHolder.
 */
package flags;

import android.os.IInterface;

import holder.ActivityHolder;

public interface FlagProvider extends IInterface {
    boolean getBooleanFlagValue(String key, boolean defaultValue, int source);

    int getIntFlagValue(String key, int defaultValue, int source);

    long getLongFlagValue(String key, long defaultValue, int source);

    String getStringFlagValue(String key, String defaultValue, int source);

    void init(ActivityHolder activityHolder);
}
