// Stands in for the Facebook SDK's ViewHierarchy: the views under a root and the text a view shows.
package views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchy {
    public static List<View> collectViews(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int index = 0; index < group.getChildCount(); index++) {
                views.addAll(collectViews(group.getChildAt(index)));
            }
        }
        return views;
    }

    /**
     * Any view that is not a TextView gives an empty string here, while Facebook's version also
     * reads spinners and pickers.
     */
    public static String getText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
