// Stand-in for ZXing's ResultMetadataType.
package barcode;

public enum ResultMetadataType {
    ERROR_CORRECTION_LEVEL
}
