// Stand-in for CoordinatorLayout.LayoutParams (obfuscated b0.e_2).
package b0;

import android.view.ViewGroup;

public class e_2 extends ViewGroup.MarginLayoutParams {
    public e_2(int width, int height) {
        super(width, height);
    }
}
