// Stand-in for AdMob's AdLoadCallback (m failed to load, n loaded).
package n8;

public abstract class a_2 {
    public void m(l8.j_2 error) {
    }

    public void n(Object ad) {
    }

    /** Reports on the main thread that no ad could be loaded: there is no ad service here. */
    public static void fail(a_2 callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.m(new l8.j_2(3, "No ad config.")));
    }
}
