// Stands in for androidx ConstraintLayout (children laid out as in a RelativeLayout, with b0.e_2 layout params).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public b0.e_2 generateLayoutParams(AttributeSet attrs) {
        return new b0.e_2(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new b0.e_2(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        b0.e_2 params = new b0.e_2(lp.width, lp.height);
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) lp;
            params.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return params;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof b0.e_2;
    }
}
