// Stands in for the Facebook SDK's FeatureManager check: the feature and the callback told whether it is on.
package com.facebook.internal;

public class FeatureCheck {
    public interface Callback {
        void onCompleted(Boolean enabled);
    }

    public Callback callback;
    public Object feature;
}
