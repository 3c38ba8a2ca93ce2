// Stands in for an ads SDK interface (l = told a flag with a context and a callback).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface y70 {
    void l(boolean flag, Context context, q30 callback);
}
