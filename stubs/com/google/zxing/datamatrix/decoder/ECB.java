// Stand-in for ZXing DataMatrix Version.ECB (block count and data codewords per block).
package com.google.zxing.datamatrix.decoder;

public final class ECB {
    public final int count;
    public final int dataCodewords;

    public ECB(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }

    public int getCount() {
        return count;
    }

    public int getDataCodewords() {
        return dataCodewords;
    }
}
