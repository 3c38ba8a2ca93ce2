/*
 * Holds references to the connection screen's views exactly as passed in; it inflates and looks up
 * nothing. Five views can be reached under two field names each, and because every field is final
 * and set once in the constructor, both names always point to the same object.
 */
package layouts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of R.layout.activity_connection. The second group of fields are the names other
 * classes read for the same views.
 */
public final class ConnectionBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final TextView guide;
    public final ContentLoadingProgressBar loading;
    public final RelativeLayout navTop;
    public final ImageView search;
    public final EditText searchText;
    public final SwipeRefreshLayout swipeToRefresh;
    public final TextView title;
    public final RelativeLayout titleBox;
    public final View topDivider;
    public final RecyclerView users;

    public final EditText searchField;
    public final SwipeRefreshLayout swipeRefresh;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView list;
    public final TextView searchLabel;

    /**
     * Arguments are stored without checks, so a null view stays null under both of its names; the
     * parameters come in the same order as the main fields.
     */
    public ConnectionBinding(ConstraintLayout root, ImageView back, TextView guide,
            ContentLoadingProgressBar loading, RelativeLayout navTop, ImageView search, EditText searchText,
            SwipeRefreshLayout swipeToRefresh, TextView title, RelativeLayout titleBox, View topDivider,
            RecyclerView users) {
        this.root = root;
        this.back = back;
        this.guide = guide;
        this.loading = loading;
        this.navTop = navTop;
        this.search = search;
        this.searchText = searchText;
        this.swipeToRefresh = swipeToRefresh;
        this.title = title;
        this.titleBox = titleBox;
        this.topDivider = topDivider;
        this.users = users;
        // The second names map as follows: searchField to searchText, swipeRefresh to
        // swipeToRefresh, progressBar to loading, list to users and searchLabel to guide.
        // searchLabel is the guide text view, not the search icon or the search field.
        searchField = searchText;
        swipeRefresh = swipeToRefresh;
        progressBar = loading;
        list = users;
        searchLabel = guide;
    }
}
