// Stands in for a Tink key (shaded in the ads SDK): key bytes in q.K, its parameters in r.
package com.google.android.gms.internal.ads;

public class h51 extends com.galvator.libs.network.JsonObjectListener {
    public MessageBuilder q;
    public Object r;
}
