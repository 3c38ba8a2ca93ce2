// Stand-in for the Google Mobile Ads SDK settings (flags answer their defaults).
package client;

import com.google.android.gms.internal.ads.bg_2;

import java.util.HashMap;

public final class SdkSettings {
    public static final SdkSettings instance = new SdkSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        private final HashMap<bg_2, Object> values = new HashMap<bg_2, Object>();

        public Object get(bg_2 flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
