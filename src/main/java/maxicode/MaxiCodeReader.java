/*
 * Reads a MaxiCode from an image that holds only the symbol: it finds the bounding box of all dark
 * pixels, samples a 30 by 33 module grid inside that box, and passes the grid to the decoder.
 * Callers must supply the PURE_BARCODE hint, because no symbol detection is done. The result
 * carries the decoded text and raw bytes, no result points, and an error correction level when the
 * decoder reports one.
 */
package maxicode;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import common.BitMatrix;
import common.DecoderResult;

import decoder.MaxiCodeDecoder;

import imaging.BinaryBitmap;

import java.util.Map;

public final class MaxiCodeReader implements Reader {
    // MaxiCode reports no result points, so an empty array is returned.
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final MaxiCodeDecoder decoder = new MaxiCodeDecoder(0);

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return the decoded result
     * @throws NotFoundException if a MaxiCode cannot be found
     */
    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException {

        // Only the presence of the PURE_BARCODE key is checked, not its value, and null hints are
        // rejected the same way.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.NOT_FOUND_INSTANCE;
        }

        // Binarize the image
        BitMatrix bits = image.getBlackMatrix();

        // Find the bounding box of all set bits
        int minX = bits.width;
        int maxX = -1;
        int minY = bits.height;
        int maxY = -1;
        int rows = bits.height;
        for (int y = 0; y < rows; y++) {
            for (int x32 = 0; x32 < bits.rowSize; x32++) {
                int word = bits.bits[y * bits.rowSize + x32];
                if (word != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    int x = x32 << 5;
                    // The bit search runs only when the word's first column could still lower
                    // minX. For word 8, the loop stops at bit 3, because 8 shifted left by 28 is
                    // the first nonzero shift.
                    if (x < minX) {
                        // lowest set bit of the word
                        int bit = 0;
                        while (word << (31 - bit) == 0) {
                            bit++;
                        }
                        if (x + bit < minX) {
                            minX = x + bit;
                        }
                    }
                    if (x + 31 > maxX) {
                        // highest set bit of the word
                        int bit = 31;
                        // This scans down from bit 31 until a shift leaves a nonzero value, which
                        // gives the highest set bit. The word is known to be nonzero, so the loop
                        // ends.
                        while (word >>> bit == 0) {
                            bit--;
                        }
                        if (x + bit > maxX) {
                            maxX = x + bit;
                        }
                    }
                }
            }
        }

        int[] enclosingRectangle;
        if (maxX >= minX && maxY >= minY) {
            enclosingRectangle = new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        } else {
            enclosingRectangle = null;
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.NOT_FOUND_INSTANCE;
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // Now just read off the bits
        BitMatrix matrix = new BitMatrix(30, 33); // MaxiCode is 30x33
        for (int y = 0; y < 33; y++) {
            // Each sample is taken at the centre of its module. For a height of 330, row 0 samples
            // iy = top + 165 / 33 = top + 5.
            int iy = top + (y * height + height / 2) / 33;
            for (int x = 0; x < 30; x++) {
                // Odd rows are shifted by half a module. For a width of 300 and x = 0, even rows
                // sample at left + 5 and odd rows at left + 10.
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
                if (bits.get(ix, iy)) {
                    matrix.set(x, y);
                }
            }
        }

        DecoderResult decoderResult = decoder.decode(matrix, hints);

        Result result = new Result(decoderResult.text, decoderResult.rawBytes, NO_POINTS, BarcodeFormat.MAXICODE);

        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    @Override
    public final void reset() {
        // do nothing
    }

}
