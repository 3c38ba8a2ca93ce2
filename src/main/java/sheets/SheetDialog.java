/*
 * A plain Dialog subclass built from a context, adding no behaviour of its own.
 */
package sheets;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog a bottom sheet is shown in.
 */
public final class SheetDialog extends Dialog {
    public SheetDialog(Context context) {
        super(context);
    }
}
