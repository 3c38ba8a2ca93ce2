/*
 * Shows an event's photos in a grid and keeps the event's stored photo list in step with it.
 * onCreate inflates and checks the layout and may seed items from the intent's "Items" strings.
 * onStart then wires the buttons once, hands the items list to a GalleryAdapter and calls
 * refreshState, which shows the spinner and submits a ScreenPhotosLoadTask to the shared executor.
 * loadItems rebuilds items from storage with cloud flags taken from the event, markCloud sets
 * flags from a result bundle, and saveChanges persists a copy into the party event. The adapter
 * holds items itself, so every change to items changes the grid.
 */
package com.galvator.tipcalculator.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.connection.CallbackDispatcher;
import app.velridor.callbacks.ProfileMenuClickListener;
import handlers.GalleryListUpdater;
import androidx.viewbinding.ViewBindings;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.components.PartyEvent;
import com.galvator.tipcalculator.ui.home.HomeEventObject;

import androidx.activity.result.ActivityResultLauncher;

import gallery.GalleryActionListener;
import gallery.GalleryAdapter;
import gallery.GalleryMenuClickListener;
import gallery.GalleryRunnable;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.appcompat.app.AppCompatActivity;

import gallery.ScreenPhotosLoadTask;

import java.util.ArrayList;

import presenters.ScreenListener;

import insets.InsetsPaddingListener;

import helpers.CommonUtils;

import colors.ColorHelper;

import tinting.UriFactory;

import ui.binding.GalleryBinding;

public class GalleryActivity2 extends AppCompatActivity {

	/**
	 * Set in onCreate only after every view is found; refreshState and onStart read it without a
	 * null check, so they rely on onCreate having run first.
	 */
	public GalleryBinding binding;
	/**
	 * Created on the first onStart and null before that, which is why onBackPressed checks it.
	 */
	public GalleryAdapter adapter;

	public final String source = "";
	/**
	 * The list the grid shows: onStart passes this same instance to the adapter, so it is cleared
	 * and refilled in place, never replaced.
	 */
	public final ArrayList<GalleryItem> items = new ArrayList<>();
	public final String path = "-";
	public HomeEventObject homeEvent = new HomeEventObject();
	public PartyEvent partyEvent = new PartyEvent();

	/**
	 * Guards the one-time setup in onStart, which Android calls again each time the activity
	 * becomes visible.
	 */
	public boolean started = false;

	public final void refreshState() {
		var swipeRefresh = (SwipeRefreshLayout) binding.swipeToRefresh;
		swipeRefresh.setRefreshing(true);
		// Cloud mode holds when either event has ids, is hosted externally and is not private; a
		// private external party event with ids gives false for its half, so the home event alone
		// then decides.
		var cloudMode = (partyEvent.hasIds() && partyEvent.isExternallyHosted() && !partyEvent.isPrivate())
				|| (homeEvent.hasIds() && homeEvent.isExternallyHosted() && !homeEvent.isPrivate());
		// The photo load runs on the shared executor, not on the calling thread.
		FrameworkApplication.executor.execute(
				new ScreenPhotosLoadTask(2, this, cloudMode));

		// Editing controls are only shown to the event's creator.
		boolean creator = partyEvent.isCreatedByMe() || homeEvent.isCreatedByMe();
		binding.add.setVisibility(creator ? View.VISIBLE : View.GONE);
		((ImageView) binding.takePhoto).setVisibility(creator ? View.VISIBLE : View.GONE);
		binding.deleteCloudPhotos.setVisibility(creator ? View.VISIBLE : View.GONE);
		((TextView) binding.upload).setVisibility(creator ? View.VISIBLE : View.GONE);
	}

	public final void loadItems() {
		items.clear();
		ArrayList<String> sources = new ArrayList<>();
		// A folder listing is read only when source is "-" and path is non-empty; every other
		// combination reads the album photos for source.
		if (source.equals("-") && !path.isEmpty()) {
			AppStorage.addFolderFiles(path, sources);
		} else {
			AppStorage.addAlbumPhotos(source, sources);
		}
		for (var s : sources) {
			items.add(new GalleryItem(s));
		}
		// Take the cloud flags from the event's stored photo list.
		var photos = partyEvent.Photos;
		// The party event's list is used when it has any photos; an empty one falls back to the
		// home event's list.
		if (photos.isEmpty()) {
			photos = homeEvent.Photos;
		}
		for (var i = 0; i < items.size(); i++) {
			var pp = items.get(i);
			var index = photos.indexOf(pp);
			var itemCloud = photos.contains(pp) && index >= 0 && photos.get(index).Cloud;
			items.get(i).Cloud = itemCloud;
		}
		sources.toString();
	}

	/**
	 * Each bundle value is a path or URL whose item is found by file name and given Cloud =
	 * metaImage; indexOf gives -1 for a name not in items, and the index is checked against 0 and
	 * the last index before writing.
	 */
	public final void markCloud(Bundle result, boolean metaImage) {
		for (var key : result.keySet()) {
			var i = items.indexOf(new GalleryItem(result.getString(key)));
			if (CommonUtils.inRange(i, 0, items.size() - 1)) {
				items.get(i).Cloud = metaImage;
			}
		}
	}

	/**
	 * Holds the copies made by saveChanges; clone drops the Checked selection flag and detaches
	 * the saved list from later changes to items.
	 */
	public final ArrayList<GalleryItem> snapshot = new ArrayList<>();

	public final void saveChanges() {
		snapshot.clear();
		for (var e : items) {
			snapshot.add(e.clone());
		}
		// A party event with ids, stored locally and with a valid uid, is written directly.
		// Otherwise a local home event is used to load the matching party event from file by Uid,
		// which replaces partyEvent, takes the photos and is persisted. If neither holds, nothing
		// is saved, but the runnable below is still posted.
		if (partyEvent.hasIds() && !partyEvent.isExternallyHosted() && partyEvent.isUidValid()) {
			partyEvent.Photos.clear();
			partyEvent.Photos.addAll(snapshot);
			partyEvent.persist();
			partyEvent.postIfPublic();
		} else if (homeEvent.hasIds() && !homeEvent.isExternallyHosted()) {
			partyEvent = new PartyEvent();
			partyEvent.Uid = homeEvent.Uid;
			partyEvent.loadFromFile();
			partyEvent.Photos.clear();
			partyEvent.Photos.addAll(snapshot);
			partyEvent.persist();
			partyEvent.postIfPublic();
			// The home event's own list is only updated in memory here, to match what the party
			// event saved.
			homeEvent.Photos.clear();
			homeEvent.Photos.addAll(snapshot);
		}
		// Posted to the main thread's handler whichever branch ran.
		AppUtils.getMainHandler().post(new GalleryRunnable(this, 0));
	}

	/**
	 * Both launchers are registered as field initialisers, that is during construction, because
	 * AndroidX rejects registration once the activity has reached the started state.
	 */
	public final ActivityResultLauncher pickLauncher
			= registerForActivityResult(new GalleryActionListener(this), new ActivityResultContract(1));

	public final ActivityResultLauncher captureLauncher
			= registerForActivityResult(new ScreenListener(26, this), new ActivityResultContract(0));

	@Override
	public final void onBackPressed() {
		// While the grid is in selection mode, back leaves that mode instead of closing the
		// activity.
		if (adapter != null && adapter.selectionMode) {
			adapter.exitSelectionMode();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this activity as current; onResume repeats this on every return to the
		// foreground.
		FrameworkApplication.setCurrentActivity(this);
		View view = LayoutInflater.from(this).inflate(R.layout.activity_gallery_2, null, false);
		// Every view of the layout must be present; the first missing one is reported.
		int id;
		// id is set before each lookup so that, after break bind, the exception below names the
		// view that was missing.
		bind:
		{
			id = R.id.add;
			ImageView add = (ImageView) ViewBindings.findChildViewById(view, id);
			if (add == null) break bind;
			id = R.id.bottom_bar;
			GridLayout bottomBar = (GridLayout) ViewBindings.findChildViewById(view, id);
			if (bottomBar == null) break bind;
			id = R.id.close;
			ImageView close = (ImageView) ViewBindings.findChildViewById(view, id);
			if (close == null) break bind;
			id = R.id.delete_cloud_photos;
			TextView deleteCloudPhotos = (TextView) ViewBindings.findChildViewById(view, id);
			if (deleteCloudPhotos == null) break bind;
			id = R.id.delete_completely;
			ImageView deleteCompletely = (ImageView) ViewBindings.findChildViewById(view, id);
			if (deleteCompletely == null) break bind;
			id = R.id.exitSelection;
			ImageView exitSelection = (ImageView) ViewBindings.findChildViewById(view, id);
			if (exitSelection == null) break bind;
			id = R.id.gallery;
			RecyclerView galleryList = (RecyclerView) ViewBindings.findChildViewById(view, id);
			if (galleryList == null) break bind;
			id = R.id.no_photos;
			TextView noPhotos = (TextView) ViewBindings.findChildViewById(view, id);
			if (noPhotos == null) break bind;
			id = R.id.selection_bar;
			ConstraintLayout selectionBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
			if (selectionBar == null) break bind;
			id = R.id.selectionTitle;
			TextView selectionTitle = (TextView) ViewBindings.findChildViewById(view, id);
			if (selectionTitle == null) break bind;
			id = R.id.share;
			ImageView share = (ImageView) ViewBindings.findChildViewById(view, id);
			if (share == null) break bind;
			id = R.id.swipeToRefresh;
			SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
			if (swipeToRefresh == null) break bind;
			id = R.id.take_photo;
			ImageView takePhoto = (ImageView) ViewBindings.findChildViewById(view, id);
			if (takePhoto == null) break bind;
			id = R.id.title;
			// The title view only has to exist; it is not kept in the binding.
			if (ViewBindings.findChildViewById(view, id) == null) break bind;
			id = R.id.title_bar;
			ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
			if (titleBar == null) break bind;
			id = R.id.upload;
			TextView upload = (TextView) ViewBindings.findChildViewById(view, id);
			if (upload == null) break bind;

			ConstraintLayout root = (ConstraintLayout) view;
			binding = new GalleryBinding(root, add, bottomBar, close, deleteCloudPhotos, deleteCompletely,
					exitSelection, galleryList, noPhotos, selectionBar, selectionTitle, share, swipeToRefresh,
					takePhoto, titleBar, upload);
			setContentView(root);
			CommonUtils.setStatusBarLight(getWindow(), false);
			androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) binding.titleBar,
					new InsetsPaddingListener(new int[0], true, false));
			androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) binding.selectionBar,
					new InsetsPaddingListener(new int[0], true, false));
			androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener((GridLayout) binding.bottomPanel,
					new InsetsPaddingListener(new int[0], true, false));
			if (getIntent() != null) {
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					// Strings in "Items" replace any current items, each becoming a GalleryItem
					// named by its last path segment.
					var urls = extras.getStringArrayList("Items");
					if (urls != null) {
						items.clear();
						for (var u : urls) items.add(new GalleryItem(u));
					}
				}
			}
			return;
		}
		// Reached only through break bind; getResourceName turns the numeric id into its readable
		// resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public final void onStart() {
		super.onStart();
		if (!started) {
			UriFactory.tint((ImageView) binding.close, R.color.default_dark);
			((ImageView) binding.close).setOnClickListener(new GalleryMenuClickListener(this, 0));

			UriFactory.tint((ImageView) binding.takePhoto, R.color.default_dark);
			((ImageView) binding.takePhoto).setOnClickListener(new GalleryMenuClickListener(this, 1));

			UriFactory.tint(binding.add, R.color.default_dark);
			binding.add.setOnClickListener(new GalleryMenuClickListener(this, 2));

			UriFactory.tint((ImageView) binding.share, R.color.default_dark);
			((ImageView) binding.share).setOnClickListener(new GalleryMenuClickListener(this, 3));

			UriFactory.tint((ImageView) binding.deleteCompletely, R.color.default_dark);
			((ImageView) binding.deleteCompletely).setOnClickListener(new ProfileMenuClickListener(11));

			((ImageView) binding.exitSelection).setOnClickListener(new GalleryMenuClickListener(this, 4));

			ColorHelper.applyColor((TextView) binding.upload, R.color.dark);
			((TextView) binding.upload).setOnClickListener(new GalleryMenuClickListener(this, 5));

			ColorHelper.applyColor(binding.deleteCloudPhotos, R.color.dark);
			binding.deleteCloudPhotos.setOnClickListener(new GalleryMenuClickListener(this, 6));
			// The adapter is kept across starts and built only once, after the events are set.
			if (adapter == null) {
				// A party event with ids replaces homeEvent with its converted form, so the
				// adapter's eventInfo describes the party.
				if (partyEvent.hasIds()) homeEvent = partyEvent.toHomeEventObject();
				adapter = new GalleryAdapter();
				adapter.eventInfo = homeEvent;
				adapter.actionListener = new CallbackDispatcher(3, this);
				adapter.listener = new GalleryListUpdater(21, this);
				// Shares the list by reference rather than copying it.
				adapter.items = items;
				((RecyclerView) binding.gallery).setAdapter(adapter);
				((SwipeRefreshLayout) binding.swipeToRefresh).setRefreshing(true);
				((SwipeRefreshLayout) binding.swipeToRefresh).setOnRefreshListener(new GalleryActionListener(this));
			}
			refreshState();

			started = true;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Re-registers this activity as current each time it returns to the foreground, since
		// onCreate runs only once.
		FrameworkApplication.setCurrentActivity(this);
	}
}
