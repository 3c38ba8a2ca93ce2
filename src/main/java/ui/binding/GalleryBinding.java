/*
 * Holds the views of three screens in one DataBinding subclass, and each screen fills only its own
 * group. bindPanel fills the tip-list panel fields from a panel view. The long constructor stores
 * the gallery views and copies several into second names. playerList and recyclerView are not set
 * by any method shown here, and every field outside the filled group stays null.
 */
package ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.tipcalculator.R;

import databinder.DataBinding;
import com.galvator.tipcalculator.exoplayer.ExoPlayerRecyclerView;

/**
 * One binding for three screens: the home tip-list panel (bindPanel), the photo gallery
 * (GalleryActivity2, the long constructor) and the video list (GalleryActivity, playerList).
 */
public class GalleryBinding extends DataBinding {
    /**
     * Read once when the class loads; static and not final, so one value is shared by every
     * binding.
     */
    public static int sdkVersion = android.os.Build.VERSION.SDK_INT;

    // tip-list panel
    public Object dragToClose, actionIcon, localList, cloudList, progressBar;
    public View headerButton, titleButton, footerButton, cloudButton, localButton, saveButton;
    public TextView statusText;
    // photo gallery
    public ImageView add;
    public TextView deleteCloudPhotos;
    public Object bottomPanel, close, deleteCompletely, exitSelection, gallery, noPhotos, selectionBar,
            selectionTitle, share, swipeToRefresh, takePhoto, titleBar, upload;
    // the same gallery views under the names other callers use
    public Object contentLayout, gridView, uploadLabel, refreshLayout;
    public TextView counterText;
    public View emptyView;
    // video list (playerList, also recyclerView)
    public ExoPlayerRecyclerView playerList, recyclerView;

    public GalleryBinding() {
    }

    public GalleryBinding(ConstraintLayout root, ImageView add, GridLayout bottomBar, ImageView close,
                          TextView deleteCloudPhotos, ImageView deleteCompletely, ImageView exitSelection,
                          RecyclerView gallery, TextView noPhotos, ConstraintLayout selectionBar,
                          TextView selectionTitle, ImageView share, SwipeRefreshLayout swipeToRefresh,
                          ImageView takePhoto, ConstraintLayout titleBar, TextView upload) {
        // root is inherited from DataBinding.
        this.root = root;
        this.add = add;
        this.bottomPanel = bottomBar;
        this.close = close;
        this.deleteCloudPhotos = deleteCloudPhotos;
        this.deleteCompletely = deleteCompletely;
        this.exitSelection = exitSelection;
        this.gallery = gallery;
        this.noPhotos = noPhotos;
        this.selectionBar = selectionBar;
        this.selectionTitle = selectionTitle;
        this.share = share;
        this.swipeToRefresh = swipeToRefresh;
        this.takePhoto = takePhoto;
        this.titleBar = titleBar;
        this.upload = upload;
        // These second names point at the same objects: contentLayout is the title bar, gridView
        // the bottom bar, counterText the selection title, uploadLabel the upload text, emptyView
        // the no-photos text and refreshLayout the swipe layout.
        this.contentLayout = titleBar;
        this.gridView = bottomBar;
        this.counterText = selectionTitle;
        this.uploadLabel = upload;
        this.emptyView = noPhotos;
        this.refreshLayout = swipeToRefresh;
    }

    /** Binds the tip-list panel; view is the panel (a DragToClose). */
    public static GalleryBinding bindPanel(View view) {
        GalleryBinding binding = new GalleryBinding();
        // root and dragToClose are the panel itself. Nothing is cast, so any View is accepted.
        binding.root = view;
        binding.dragToClose = view;
        binding.headerButton = view.findViewById(R.id.cloudTab);
        binding.titleButton = view.findViewById(R.id.localTab);
        binding.footerButton = view.findViewById(R.id.closePanel);
        // actionIcon is the reload view and progressBar the panelProgress view. Both are typed
        // Object, so callers must cast them.
        binding.actionIcon = view.findViewById(R.id.reload);
        binding.localList = view.findViewById(R.id.localList);
        binding.cloudList = view.findViewById(R.id.cloudList);
        binding.statusText = view.findViewById(R.id.statusText);
        binding.progressBar = view.findViewById(R.id.panelProgress);
        // the cloud and local tabs are the buttons other screens click to switch the list
        binding.cloudButton = binding.headerButton;
        binding.localButton = binding.titleButton;
        // saveButton is the local tab as well, so titleButton, localButton and saveButton share
        // one view and one click listener.
        binding.saveButton = binding.titleButton;
        return binding;
    }
}
