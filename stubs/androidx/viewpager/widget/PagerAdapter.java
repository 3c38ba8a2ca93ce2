// Stand-in for androidx.viewpager PagerAdapter.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class PagerAdapter {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;

    /** Page count. */
    public abstract int a();
}
