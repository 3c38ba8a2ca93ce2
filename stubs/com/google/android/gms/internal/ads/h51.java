// Stands in for a Tink key (shaded in the ads SDK): key bytes in keyBytes.instance, its parameters.
package com.google.android.gms.internal.ads;

public class h51 extends com.galvator.libs.network.JsonObjectListener {
    public MessageBuilder keyBytes;
    public Object parameters;
}
