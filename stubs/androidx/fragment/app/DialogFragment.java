// Stands in for androidx DialogFragment, with its shrunk member names (K0 style, L0 theme, R0 dialog, Z dismiss).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    /** mStyle (0 normal; the other styles drop the title) */
    public int K0;
    /** mTheme */
    public int L0;
    /** mDialog */
    public Dialog R0;
    FragmentManager shownIn;

    public void show(FragmentManager manager, String tag) {
        shownIn = manager;
        manager.add(this, null);
        View view = getView();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            R0.setContentView(view);
        }
        R0.show();
    }

    @Override
    void beforeView() {
        R0 = new Dialog(requireActivity(), L0);
        if (K0 != 0) {
            R0.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        R0.setOnDismissListener(this);
    }

    /** dismissInternal */
    public void Z(boolean allowStateLoss, boolean fromOnDismiss) {
        if (shownIn != null) {
            FragmentManager manager = shownIn;
            shownIn = null;
            manager.remove(this);
        }
        dismissDialog();
    }

    public void dismiss() {
        Z(false, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (shownIn != null) Z(true, true);
    }

    void dismissDialog() {
        if (R0 != null && R0.isShowing()) R0.dismiss();
    }

}
