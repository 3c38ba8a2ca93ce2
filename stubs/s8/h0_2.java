// Stand-in for AdMob's remote rewarded-ad interface (T1: set the full-screen content callback).
package s8;

import android.os.RemoteException;

public interface h0_2 {
    void T1(q_2 callback) throws RemoteException;
}
