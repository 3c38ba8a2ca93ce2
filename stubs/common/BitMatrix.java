// Stand-in for ZXing's BitMatrix with its packed rows in view (the real class is final and hides them); it converts to and from the real one.
package common;

public final class BitMatrix {
    public final int width, height, rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        rowSize = (width + 31) / 32;
        bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return ((bits[y * rowSize + (x >> 5)] >>> (x & 0x1f)) & 1) != 0;
    }

    public void set(int x, int y) {
        bits[y * rowSize + (x >> 5)] |= 1 << (x & 0x1f);
    }

    public static BitMatrix from(com.google.zxing.common.BitMatrix real) {
        BitMatrix m = new BitMatrix(real.getWidth(), real.getHeight());
        for (int y = 0; y < m.height; y++) {
            for (int x = 0; x < m.width; x++) {
                if (real.get(x, y)) m.set(x, y);
            }
        }
        return m;
    }

    public com.google.zxing.common.BitMatrix toZxing() {
        com.google.zxing.common.BitMatrix real = new com.google.zxing.common.BitMatrix(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (get(x, y)) real.set(x, y);
            }
        }
        return real;
    }
}
