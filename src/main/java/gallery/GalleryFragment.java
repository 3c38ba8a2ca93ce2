/*
 * After the view is created, onViewCreated binds every layout view into binding and then calls
 * burnInterface. burnInterface wires the buttons, builds the adapter on the first call only, and
 * ends with updateVisibility. updateVisibility hands a DialogPhotosLoadTask to the shared executor
 * and shows host-only buttons. loadPhotos rebuilds items from disk and flags cloud photos.
 * markCloudPhotos sets that flag by path. saveSelection copies items into the event and posts a
 * GalleryTask to the main thread. The adapter is given this same items list, so anything that
 * clears or refills it changes what the grid shows.
 */
package gallery;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.connection.CallbackDispatcher;
import app.velridor.callbacks.ProfileMenuClickListener;
import dispatch.ActivityCallbacks;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.databinding.GalleryDialogBinding;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import com.galvator.tipcalculator.ui.home.HomeEventObject;
import androidx.fragment.app.FragmentManager;
import presenter.RowListener;
import ranges.CommonUtils;
import styling.TextStyler;
import tint.UriFactory;

import java.util.ArrayList;

/**
 * Dialog that lists an event's photos with buttons to take, add, upload,
 * share and delete them.
 */
public final class GalleryFragment extends androidx.fragment.app.DialogFragment
    {
    public static final int INITIAL_STATE = 0;
    public final androidx.activity.result.ActivityResultLauncher cameraLauncher;
    public final androidx.activity.result.ActivityResultLauncher pickLauncher;
    /**
     * This is the same list object the adapter receives in burnInterface. Only loadPhotos clears
     * and refills it.
     */
    public final ArrayList<GalleryItem> items = new ArrayList<>();
    public final String albumName;
    /**
     * The default "-" is not empty. So when albumName is also "-", loadPhotos passes "-" to
     * publicPhotosFolder unchanged.
     */
    public String pendingPath = "-";
    public GalleryAdapter galleryAdapter;
    public GalleryDialogBinding binding;

    /**
     * Either event may be the source of photos. When partyEvent has ids while the adapter is being
     * built, burnInterface replaces homeEvent with partyEvent's converted form.
     */
    public HomeEventObject homeEvent = new HomeEventObject();
    public PartyEvent partyEvent = new PartyEvent();
    /**
     * Holds clones of items as of the last saveSelection call. saveSelection writes these clones
     * into the event photo lists.
     */
    public final ArrayList selectedItems = new ArrayList<>();
    public GalleryFragment(String albumName) {
        // The launchers are registered in the constructor because AndroidX only accepts
        // registerForActivityResult before the fragment reaches the CREATED state. Registering
        // later throws IllegalStateException.
        cameraLauncher = registerForActivityResult(new GalleryCallbacks(this), new androidx.activity.result.contract.ActivityResultContract(1));
        pickLauncher = registerForActivityResult(new CallbackDispatcher(5, this), new androidx.activity.result.contract.ActivityResultContract(0));
        this.albumName = albumName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            toString();
        }
        // Style 2 equals DialogFragment.STYLE_NO_FRAME. It is set in onCreate so that it and the
        // theme are in place before the dialog is built.
        mStyle = 2;
        mTheme = R.style.PhotoViewer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches to container when container is non-null, and then
        // returns container instead of the layout root. onViewCreated casts the returned root to
        // ConstraintLayout.
        return inflater.inflate(R.layout.gallery, container);
    }

    @Override
    public void onViewCreated(View view) {
        // Look up every view of the layout; the first missing one is reported
        int missingId;
        // Each step stores the id before looking it up, so a break leaves missingId on the view
        // that was absent. When every lookup succeeds, the block builds binding and returns, so
        // the throw below runs only on a miss.
        lookup:
        {
            missingId = R.id.add;
            ImageView add = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (add == null) break lookup;
            missingId = R.id.bottom_bar;
            GridLayout bottomBar = (GridLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (bottomBar == null) break lookup;
            missingId = R.id.close;
            ImageView close = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (close == null) break lookup;
            missingId = R.id.delete_cloud_photos;
            TextView deleteCloudPhotos = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (deleteCloudPhotos == null) break lookup;
            missingId = R.id.delete_completely;
            ImageView deleteCompletely = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (deleteCompletely == null) break lookup;
            missingId = R.id.des;
            TextView des = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (des == null) break lookup;
            missingId = R.id.exitSelection;
            ImageView exitSelection = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (exitSelection == null) break lookup;
            missingId = R.id.gallery;
            RecyclerView galleryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (galleryList == null) break lookup;
            missingId = R.id.no_photos;
            TextView noPhotos = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (noPhotos == null) break lookup;
            missingId = R.id.selection_bar;
            ConstraintLayout selectionBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (selectionBar == null) break lookup;
            missingId = R.id.selectionTitle;
            TextView selectionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (selectionTitle == null) break lookup;
            missingId = R.id.share;
            ImageView share = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (share == null) break lookup;
            missingId = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (swipeToRefresh == null) break lookup;
            missingId = R.id.take_photo;
            ImageView takePhoto = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (takePhoto == null) break lookup;
            missingId = R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (title == null) break lookup;
            missingId = R.id.title_bar;
            ConstraintLayout titleBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (titleBar == null) break lookup;
            missingId = R.id.upload;
            TextView upload = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (upload == null) break lookup;

            // The root view must itself be a ConstraintLayout, or this cast throws.
            binding = new GalleryDialogBinding((ConstraintLayout) view, add, bottomBar, close, deleteCloudPhotos,
                    deleteCompletely, des, exitSelection, galleryList, noPhotos, selectionBar,
                    selectionTitle, share, swipeToRefresh, takePhoto, title, titleBar, upload);
            // burnInterface reads binding, so it has to run after binding is assigned.
            burnInterface();
            return;
        }
        // getResourceName gives the full name of the missing id, including package and type. That
        // name becomes the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires each button to a GalleryClickListener with its own mode number from 0 to 6. Share is
     * the exception and uses ProfileMenuClickListener 12. deleteCompletely is the one button left
     * untinted.
     */
    void burnInterface() {
        // close
        UriFactory.setTint((ImageView) binding.close, R.color.default_dark);
        ((ImageView) binding.close).setOnClickListener(new GalleryClickListener(this, 0));
        // take photo
        UriFactory.setTint((ImageView) binding.takePhoto, R.color.default_dark);
        ((ImageView) binding.takePhoto).setOnClickListener(new GalleryClickListener(this, 1));
        // add
        UriFactory.setTint((ImageView) binding.add, R.color.default_dark);
        ((ImageView) binding.add).setOnClickListener(new GalleryClickListener(this, 2));

        // exit selection, share, delete completely
        UriFactory.setTint((ImageView) binding.exitSelection, R.color.default_dark);
        ((ImageView) binding.exitSelection).setOnClickListener(new GalleryClickListener(this, 3));
        UriFactory.setTint((ImageView) binding.share, R.color.default_dark);
        ((ImageView) binding.share).setOnClickListener(new ProfileMenuClickListener(12));
        ((ImageView) binding.deleteCompletely).setOnClickListener(new GalleryClickListener(this, 4));

        // upload
        TextStyler.applyColor((TextView) binding.upload, R.color.dark);
        ((TextView) binding.upload).setOnClickListener(new GalleryClickListener(this, 5));

        // delete cloud photos
        TextStyler.applyColor((TextView) binding.deleteCloudPhotos, R.color.dark);
        ((TextView) binding.deleteCloudPhotos).setOnClickListener(new GalleryClickListener(this, 6));

        // The adapter, its listeners and the refresh listener are created only while
        // galleryAdapter is null. A later call skips straight to updateVisibility.
        if (galleryAdapter == null) {
            if (partyEvent.hasIds()) {
                // Converting here means the adapter's eventInfo describes the party event whenever
                // partyEvent has ids.
                homeEvent = partyEvent.toHomeEventObject();
            }
            galleryAdapter = new GalleryAdapter();
            galleryAdapter.eventInfo = homeEvent;
            galleryAdapter.actionListener = new ActivityCallbacks(23, this);
            galleryAdapter.listener = new RowListener(27, this);
            // The adapter shares the list instead of copying it, so loadPhotos and markCloudPhotos
            // act on what the grid shows.
            galleryAdapter.items = items;
            ((RecyclerView) binding.gallery).setAdapter(galleryAdapter);
            ((SwipeRefreshLayout) binding.swipeToRefresh).setRefreshing(true);
            ((SwipeRefreshLayout) binding.swipeToRefresh).setOnRefreshListener(new GalleryCallbacks(this));
        }
        // Runs on every call, so each rebuild of the interface starts a fresh photo load.
        updateVisibility();
        // If mDialog is null or the listener cannot be set, the exception is swallowed and setup
        // still finishes.
        try {
            mDialog.setOnKeyListener(new BackKeyListener(this));
        } catch (Exception ignored) {
        }
    }

    public void updateVisibility() {
        ((SwipeRefreshLayout) binding.swipeToRefresh).setRefreshing(true);
        // True if either event has ids, is externally hosted and is not private. For example, a
        // private party event alongside a public, externally hosted home event still gives true.
        boolean isCloud =
                partyEvent.hasIds() && partyEvent.isExternallyHosted() && !partyEvent.isPrivate() ||
                        homeEvent.hasIds() && homeEvent.isExternallyHosted() && !homeEvent.isPrivate();
        // The photo load runs on the shared executor, away from the calling thread. The spinner
        // set just above stays on until other code clears it.
        FrameworkApplication.executor.execute(new DialogPhotosLoadTask(3, this, isCloud));
        // Either event being created by the user counts as host. Take photo, add, delete cloud
        // photos and upload are shown only to the host and set to GONE for everyone else.
        boolean isHost = partyEvent.isCreatedByMe() || homeEvent.isCreatedByMe();
        ((ImageView) binding.takePhoto).setVisibility(isHost ? View.VISIBLE : View.GONE);
        ((ImageView) binding.add).setVisibility(isHost ? View.VISIBLE : View.GONE);
        ((TextView) binding.deleteCloudPhotos).setVisibility(isHost ? View.VISIBLE : View.GONE);
        ((TextView) binding.upload).setVisibility(isHost ? View.VISIBLE : View.GONE);
    }

    public void loadPhotos() {
        // Clearing first means every call fully rebuilds the list, so entries from a previous load
        // never linger.
        items.clear();
        ArrayList<String> localPaths = new ArrayList<>();
        // With albumName "-", the photo folder of a non-empty pendingPath (where the camera and the
        // picker save) is read. Any other albumName, or an empty pendingPath, reads the album.
        if (albumName.equals("-") && !pendingPath.isEmpty())
            AppStorage.addFolderFiles(AppFiles.publicPhotosFolder(pendingPath), localPaths);
        else
            AppStorage.addAlbumPhotos(albumName, localPaths);
        for (String path : localPaths) {
            items.add(new GalleryItem(path));
        }

        // The party event's cloud list is used unless it is empty, in which case the home event's
        // list is used instead.
        ArrayList<GalleryItem> cloudItems = partyEvent.Photos;
        if (cloudItems.isEmpty())
            cloudItems = homeEvent.Photos;

        // Each local item is matched by equals against the cloud list. Its Cloud flag is set from
        // the matching entry, and is false when there is no match. The flag is rewritten on every
        // item, so stale true values are reset. For example, if indexOf returns -1, isCloud is
        // false.
        for (int i = 0; i < items.size(); i++) {
            GalleryItem item = items.get(i);
            int index = cloudItems.indexOf(item);
            boolean isCloud = cloudItems.contains(item) && index >= 0 && cloudItems.get(index).Cloud;
            items.get(i).Cloud = isCloud;
        }
        localPaths.toString();
    }

    /**
     * Only the bundle's values are used, each as a photo path. A value that matches no item gives
     * index -1 from indexOf. An empty bundle changes nothing.
     */
    public void markCloudPhotos(Bundle data, boolean mark) {
        for (String bundleKey : data.keySet()) {
            ArrayList<GalleryItem> items = this.items;
            GalleryItem target = new GalleryItem(data.getString(bundleKey));
            int index = items.indexOf(target);
            if (CommonUtils.isInRange(index, 0, items.size() - 1)) {
                items.get(index).Cloud = mark;
            }
        }
    }

    public void saveSelection() {
        //1. Accept the modified items
        selectedItems.clear();
        // The event lists are filled from this copy, not from the list the adapter holds.
        for (GalleryItem item : items)
            selectedItems.add(item.clone());
        //2. Save them to the event
        if (partyEvent.hasIds() && !partyEvent.isExternallyHosted() && partyEvent.isUidValid()) {
            partyEvent.Photos.clear();
            partyEvent.Photos.addAll(selectedItems);
            partyEvent.persist();
            partyEvent.postIfPublic();
        } else if (homeEvent.hasIds() && !homeEvent.isExternallyHosted()) {
            partyEvent = new PartyEvent();
            partyEvent.Uid = homeEvent.Uid;
            partyEvent.loadFromFile();
            partyEvent.Photos.clear();
            partyEvent.Photos.addAll(selectedItems);
            partyEvent.persist();
            partyEvent.postIfPublic();
            homeEvent.Photos.clear();
            homeEvent.Photos.addAll(selectedItems);
        }
        // Posted to the main thread in every case, including when neither branch saved anything.
        AppUtils.getMainHandler().post(new GalleryTask(this, 0));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
