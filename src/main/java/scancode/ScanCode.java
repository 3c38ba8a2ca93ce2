/*
 * A mutable record of the latest scan, shared through the static instance that
 * ScanHandler.finishScan reads and then clears.
 */
package scancode;

/**
 * The last scanned code and what was read from it.
 */
public final class ScanCode {
    public static ScanCode instance;
    public Object code = "";
    public Object userId = "";
    public int idNo;
    public Object eventId = "";
}
