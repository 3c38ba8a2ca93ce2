/*
 * Holds the search bar's views after the caller has found them. The one EditText is exposed under
 * two field names.
 */
package views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The search bar of the event lists (app_bar in fragment_live_child): back, QR icon, search field
 * (also read as editText) and title.
 */
public final class SearchBarBinding {
    public final View root;
    public final ImageView back;
    public final ImageView icon;
    public final EditText searchField;
    public final EditText editText;
    public final TextView title;
    public final int kind;

    public SearchBarBinding(View root, ImageView back, ImageView icon, EditText searchField, TextView title, int kind) {
        this.root = root;
        this.back = back;
        this.icon = icon;
        this.searchField = searchField;
        // editText and searchField point to the same EditText, so text, listeners and focus set
        // through either name are shared.
        this.editText = searchField;
        this.title = title;
        this.kind = kind;
    }

    /**
     * Returns the same view as the public root field.
     */
    public final View getRoot() {
        return root;
    }
}
