// Stands in for androidx ContentLoadingProgressBar (a = hide, b = show, also under the real names).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context) {
        super(context);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hide */
    public void a() {
        setVisibility(GONE);
    }

    /** show */
    public void b() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        a();
    }

    public void show() {
        b();
    }
}
