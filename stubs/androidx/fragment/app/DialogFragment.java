// Stands in for androidx DialogFragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    /** 0 normal; the other styles drop the title */
    public int mStyle;
    public int mTheme;
    public Dialog mDialog;
    FragmentManager shownIn;

    public void show(FragmentManager manager, String tag) {
        shownIn = manager;
        // The fragment is added at once, not through an asynchronous transaction as in androidx.
        manager.add(this, null);
        View view = getView();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            mDialog.setContentView(view);
        }
        mDialog.show();
    }

    @Override
    void beforeView() {
        mDialog = new Dialog(requireActivity(), mTheme);
        // Every non-zero style only drops the title; androidx's STYLE_NO_INPUT also makes the
        // window neither focusable nor touchable.
        if (mStyle != 0) {
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mDialog.setOnDismissListener(this);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (shownIn != null) {
            FragmentManager manager = shownIn;
            shownIn = null;
            manager.remove(this);
        }
        dismissDialog();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (shownIn != null) dismissInternal(true, true);
    }

    void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

}
