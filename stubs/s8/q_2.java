// Stand-in for AdMob's binder wrapper of a FullScreenContentCallback.
package s8;

import com.facebook.internal.l_2;

public final class q_2 {
    public final l_2 callback;

    public q_2(l_2 callback) {
        this.callback = callback;
    }
}
