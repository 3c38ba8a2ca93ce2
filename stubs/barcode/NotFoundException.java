// Stand-in for ZXing's NotFoundException (no barcode, or one that does not decode).
package barcode;

public final class NotFoundException extends Exception {
    public static final NotFoundException NOT_FOUND_INSTANCE = new NotFoundException();

    NotFoundException() {
        super("No barcode found", null, false, false);
    }
}
