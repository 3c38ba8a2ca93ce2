// Stand-in for androidx.viewpager PagerAdapter (obfuscated r2.a_2).
package r2;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class a_2 {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;

    /** Page count. */
    public abstract int a();
}
