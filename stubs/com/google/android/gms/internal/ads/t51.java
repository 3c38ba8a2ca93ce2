// Stands in for a Tink key (shaded in the ads SDK): key bytes in keyBytes.instance, its output prefix.
package com.google.android.gms.internal.ads;

public class t51 extends com.galvator.libs.network.JsonObjectListener {
    public MessageBuilder keyBytes;
    public SecretBytes outputPrefix;
}
