// Stand-in for ZXing's BarcodeFormat, under the package the MaxiCode reader names.
package barcode;

public enum BarcodeFormat {
    MAXICODE
}
