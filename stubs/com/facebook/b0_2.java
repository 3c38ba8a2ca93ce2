// Stand-in for ZXing DataMatrix Version.ECB (block count a, data codewords per block b).
package com.facebook;

public final class b0_2 {
    public final int count;
    public final int dataCodewords;

    public b0_2(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }

    public int a() {
        return count;
    }

    public int b() {
        return dataCodewords;
    }
}
