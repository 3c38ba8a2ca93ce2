// Stand-in for ConstraintLayout.LayoutParams (obfuscated b0.e_2); the ConstraintLayout stand-in is a RelativeLayout.
package b0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class e_2 extends RelativeLayout.LayoutParams {
    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public e_2(int width, int height) {
        super(width, height);
    }
}
