/*
 * An immutable holder for the text decoded from a scanned code.
 */
package scan;

/**
 * The text a scanned code holds.
 */
public final class ScanResult {
    public final String code;

    public ScanResult(String code) {
        this.code = code;
    }
}
