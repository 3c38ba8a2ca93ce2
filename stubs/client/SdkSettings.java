// Stand-in for the Google Mobile Ads SDK settings (flags answer their defaults).
package client;

import com.google.android.gms.internal.ads.AdFlag;

import java.util.HashMap;

public final class SdkSettings {
    public static final SdkSettings instance = new SdkSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        private final HashMap<AdFlag, Object> values = new HashMap<AdFlag, Object>();

        public Object get(AdFlag flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
