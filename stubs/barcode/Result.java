// Stand-in for ZXing's Result (decoded text, raw bytes, points, format and metadata).
package barcode;

import java.util.EnumMap;
import java.util.Map;

public final class Result {
    public final String text;
    public final byte[] rawBytes;
    public final ResultPoint[] resultPoints;
    public final BarcodeFormat format;
    /**
     * Exists from the start; ZXing's stays null until putMetadata.
     */
    public final Map<ResultMetadataType, Object> metadata = new EnumMap<>(ResultMetadataType.class);

    public Result(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        metadata.put(type, value);
    }
}
