// Stand-in for ZXing's MaxiCode decoder: hands the module matrix on to the real com.google.zxing decoder.
package decoder;

import java.util.EnumMap;
import java.util.Map;

import barcode.DecodeHintType;
import barcode.NotFoundException;
import common.BitMatrix;
import common.DecoderResult;

public final class MaxiCodeDecoder {
    final com.google.zxing.maxicode.decoder.Decoder decoder = new com.google.zxing.maxicode.decoder.Decoder();

    public MaxiCodeDecoder(int unused) {
    }

    /** A symbol that fails its checksum or format reads as no symbol. */
    public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints) throws NotFoundException {
        Map<com.google.zxing.DecodeHintType, Object> real = new EnumMap<>(com.google.zxing.DecodeHintType.class);
        if (hints != null) {
            for (Map.Entry<DecodeHintType, ?> e : hints.entrySet()) {
                real.put(com.google.zxing.DecodeHintType.valueOf(e.getKey().name()), e.getValue());
            }
        }
        try {
            com.google.zxing.common.DecoderResult r = decoder.decode(bits.toZxing(), real);
            return new DecoderResult(r.getRawBytes(), r.getText(), r.getECLevel());
        } catch (com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
            throw NotFoundException.NOT_FOUND_INSTANCE;
        }
    }
}
