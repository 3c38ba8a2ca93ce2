// Stands in for androidx ContentLoadingProgressBar.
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

    public void hide() {
        // Hiding and showing happen at once; androidx delays them.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
