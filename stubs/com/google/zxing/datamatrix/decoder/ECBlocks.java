// Stand-in for ZXing DataMatrix Version.ECBlocks (EC codewords per block and the block groups).
package com.google.zxing.datamatrix.decoder;

public final class ECBlocks {
    public final int ecCodewords;
    public final Object ecBlocks;

    public ECBlocks(int ecCodewords, ECB blocks, int unused) {
        this.ecCodewords = ecCodewords;
        this.ecBlocks = new ECB[]{blocks};
    }

    public ECBlocks(ECB blocks1, ECB blocks2) {
        this.ecCodewords = 0;
        this.ecBlocks = new ECB[]{blocks1, blocks2};
    }
}
