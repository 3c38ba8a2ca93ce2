// Stand-in for ZXing's DecoderResult (text, raw bytes, error-correction level).
package common;

public final class DecoderResult {
    public final byte[] rawBytes;
    public final String text;
    public final String ecLevel;

    public DecoderResult(byte[] rawBytes, String text, String ecLevel) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.ecLevel = ecLevel;
    }
}
