/*
 * Holds the follow screen's views exactly as passed in, plus an int kind, and creates or looks up
 * no view. Three views are also exposed under second field names. Every field is final, so each
 * pair of names refers to one object for the binding's whole lifetime.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of R.layout.activity_follow (kind 7). progressBar, titleView and list are the names
 * other classes read for loadingBar, title and userRecycler.
 */
public final class FollowBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ContentLoadingProgressBar loadingBar;
    public final RelativeLayout navTop;
    public final ImageView searchButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView title;
    public final View topDivider;
    public final RecyclerView userRecycler;

    public final ContentLoadingProgressBar progressBar;
    public final TextView titleView;
    public final RecyclerView list;

    /**
     * Unlike the nine views, kind is the last argument; a null view is stored as null, and its
     * second name is null along with it.
     */
    public FollowBinding(ConstraintLayout root, ImageView backButton, ContentLoadingProgressBar loadingBar,
            RelativeLayout navTop, ImageView searchButton, SwipeRefreshLayout swipeRefresh, TextView title,
            View topDivider, RecyclerView userRecycler, int kind) {
        this.kind = kind;
        this.root = root;
        this.backButton = backButton;
        this.loadingBar = loadingBar;
        this.navTop = navTop;
        this.searchButton = searchButton;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.topDivider = topDivider;
        this.userRecycler = userRecycler;
        // Each second name is assigned from the same parameter as its main field. Hiding
        // progressBar therefore hides loadingBar, and list and userRecycler share one adapter.
        progressBar = loadingBar;
        titleView = title;
        list = userRecycler;
    }
}
