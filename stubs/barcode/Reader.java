// Stand-in for ZXing's Reader.
package barcode;

import java.util.Map;

import imaging.BinaryBitmap;

public interface Reader {
    /**
     * Unlike ZXing's, throws only NotFoundException, not ChecksumException or FormatException.
     */
    Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException;

    void reset();
}
