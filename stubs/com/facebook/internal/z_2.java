// Stands in for the Facebook SDK's FeatureManager check: the feature b and the callback a told whether it is on.
package com.facebook.internal;

public class z_2 {
    public interface Callback {
        void b(Boolean enabled);
    }

    public Callback a;
    public Object b;
}
