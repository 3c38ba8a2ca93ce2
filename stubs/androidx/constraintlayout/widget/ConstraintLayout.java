// Stands in for androidx ConstraintLayout (children laid out as in a RelativeLayout, with androidx.constraintlayout.widget.ConstraintLayoutParams layout params).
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
    public ConstraintLayoutParams generateLayoutParams(AttributeSet attrs) {
        // Attributes are read as RelativeLayout params, so layout_constraint attributes are
        // ignored, while ConstraintLayout places children by them.
        return new ConstraintLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ConstraintLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        ConstraintLayoutParams params = new ConstraintLayoutParams(lp.width, lp.height);
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) lp;
            params.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return params;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ConstraintLayoutParams;
    }
}
