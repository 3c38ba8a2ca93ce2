// Stand-in for ConstraintLayout.LayoutParams; the ConstraintLayout stand-in is a RelativeLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayoutParams extends RelativeLayout.LayoutParams {
    public ConstraintLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayoutParams(int width, int height) {
        super(width, height);
    }
}
