// Stand-in for AdMob's LoadAdError.
package l8;

public final class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError " + code + ": " + message;
    }
}
