// Stand-in for androidx.viewpager PagerAdapter.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver viewPagerObserver;

    /**
     * Only getCount, unlike androidx.
     */
    public abstract int getCount();
}
