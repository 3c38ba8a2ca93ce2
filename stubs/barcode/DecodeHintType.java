// Stand-in for ZXing's DecodeHintType; each hint is handed on to the real ZXing hint of the same name.
package barcode;

public enum DecodeHintType {
    PURE_BARCODE
}
