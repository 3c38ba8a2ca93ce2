// Stand-in for ZXing's ResultPoint.
package barcode;

public class ResultPoint {
    public final float x, y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
