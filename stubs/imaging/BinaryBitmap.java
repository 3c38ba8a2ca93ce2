// Stand-in for ZXing's BinaryBitmap: wraps the real com.google.zxing one and gives its black matrix.
package imaging;

import barcode.NotFoundException;
import common.BitMatrix;

public final class BinaryBitmap {
    public final com.google.zxing.BinaryBitmap bitmap;

    public BinaryBitmap(com.google.zxing.BinaryBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BitMatrix getBlackMatrix() throws NotFoundException {
        try {
            return BitMatrix.from(bitmap.getBlackMatrix());
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.NOT_FOUND_INSTANCE;
        }
    }
}
