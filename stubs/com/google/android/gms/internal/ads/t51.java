// Stands in for a Tink key (shaded in the ads SDK): key bytes in q.K, output prefix in r.
package com.google.android.gms.internal.ads;

public class t51 extends com.galvator.libs.network.JsonObjectListener {
    public MessageBuilder q;
    public SecretBytes r;
}
