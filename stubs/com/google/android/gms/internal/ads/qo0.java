// Stand-in for ZXing DataMatrix Version.ECBlocks (EC codewords per block and the block groups).
package com.google.android.gms.internal.ads;

import com.facebook.b0_2;

public final class qo0 {
    public final int K;
    public final Object L;

    public qo0(int ecCodewords, b0_2 blocks, int unused) {
        this.K = ecCodewords;
        this.L = new b0_2[]{blocks};
    }

    public qo0(b0_2 blocks1, b0_2 blocks2) {
        this.K = 0;
        this.L = new b0_2[]{blocks1, blocks2};
    }
}
