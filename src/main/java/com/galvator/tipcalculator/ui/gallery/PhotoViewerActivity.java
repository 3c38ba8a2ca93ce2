/*
 * Displays a list of photos full screen in a pager. onCreate binds the layout and reads the launch
 * bundle: a "fromUrl" string shows that single photo, otherwise the "Items" strings become the
 * list and "showAt" the start index. onStart, once per instance, wires three buttons, attaches a
 * PhotoPagerAdapter over items, registers a page listener, notifies the pager of the data and
 * posts a PhotoViewerTask. setItems and showUrl fill the state that openViewer packs under the
 * same bundle keys to launch another viewer.
 */
package com.galvator.tipcalculator.ui.gallery;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.FragmentBinding;

import listeners.PhotoClickListener;

import androidx.viewbinding.ViewBindings;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.components.EventCoreInfo;

import gallery.PhotoPagerAdapter;
import gallery.PhotoViewerPageListener;
import gallery.PhotoViewerTask;
import gallery.ShareClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import helpers.CommonUtils;

import tinting.UriFactory;

public class PhotoViewerActivity extends AppCompatActivity {

    public FragmentBinding binding;
    public PhotoPagerAdapter pagerAdapter;

    public boolean started = false;

    /**
     * Not final: setItems swaps in the caller's list, while onCreate and showUrl refill the
     * current one.
     */
    public ArrayList<GalleryItem> items = new ArrayList<>();
    /**
     * URL strings built by setItems and sent as "Items" by openViewer.
     */
    public final ArrayList<String> urls = new ArrayList<>();
    public String singleUrl = "";
    public EventCoreInfo eventInfo = new EventCoreInfo();
    /**
     * -1 means no start page was given; onCreate copies only non-negative "showAt" values.
     */
    public int startIndex = -1;

    /**
     * Replaces the list with a single item for url; urls is left as it was.
     */
    public final void showUrl(String url) {
        singleUrl = url;
        var newList = new GalleryItem(url);
        items.clear();
        items.add(newList);
    }

    /**
     * Uses the keys onCreate reads, so a non-empty singleUrl makes the new viewer ignore "Items"
     * and "showAt".
     */
    public final void openViewer() {
        var bundle = new Bundle();
        bundle.putString("fromUrl", singleUrl);
        bundle.putStringArrayList("Items", urls);
        bundle.putInt("showAt", startIndex);
        FrameworkApplication.startActivityWithBundle(bundle, PhotoViewerActivity.class);
    }

    /**
     * The list is kept by reference, not copied, and each item becomes one entry of urls in the
     * same order.
     */
    public final void setItems(ArrayList<GalleryItem> items) {
        this.items = items;
        urls.clear();
        var hostId = eventInfo.HostId;
        var eventId = eventInfo.Uid;
        for (var item : items) {
            var uri = item;
            // Cloud items and items without a local path are loaded from the event's cloud folder.
            if ((item.Cloud && !hostId.isEmpty() && !eventId.isEmpty()) || item.Path.isEmpty() || item.Path.equals("-")) {
                // Name "a.jpg", HostId "h" and Uid "e" give photosUrl followed by "h/e/a.jpg"; a
                // new item is built, so the caller's item keeps its own Path.
                uri = GalleryItem.fromCloudPath(hostId, eventId, item.Name);
                uri.Cloud = true;
            }
            // toUri keeps http, https and content strings as they are and maps any other path
            // through the FileProvider.
            urls.add(uri.toUri().toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_photo_viewer, null, false);
        // Every view of the layout must be present; the first missing one is reported.
        int id;
        // id is set before each lookup so that the exception below can name the missing view.
        bind:
        {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(view, id);
            if (back == null) break bind;
            id = R.id.controls;
            FrameLayout controls = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (controls == null) break bind;
            id = R.id.download;
            ImageView download = (ImageView) ViewBindings.findChildViewById(view, id);
            if (download == null) break bind;
            id = R.id.progress;
            TextView progress = (TextView) ViewBindings.findChildViewById(view, id);
            if (progress == null) break bind;
            id = R.id.share;
            ImageView share = (ImageView) ViewBindings.findChildViewById(view, id);
            if (share == null) break bind;
            id = R.id.toggleFullscreen;
            ImageView toggleFullscreen = (ImageView) ViewBindings.findChildViewById(view, id);
            if (toggleFullscreen == null) break bind;
            id = R.id.viewPager;
            MyViewPager viewPager = (MyViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) break bind;

            binding = new FragmentBinding((FrameLayout) view, back, controls, download, progress, share,
                    toggleFullscreen, viewPager, 12);
            setContentView((FrameLayout) binding.primary);
            CommonUtils.setStatusBarLight(getWindow(), false);

            if (getIntent() != null) {
                var extras = getIntent().getExtras();
                if (extras != null) {
                    // A non-empty "fromUrl" takes priority; "Items" and "showAt" are then not
                    // read.
                    var fromUrl = AppStorage.bundleString(extras, "fromUrl", "");
                    if (!fromUrl.isEmpty()) {
                        showUrl(fromUrl);
                    } else {
                        var urls = extras.getStringArrayList("Items");
                        if (urls != null) {
                            items.clear();
                            for (var u : urls) items.add(new GalleryItem(u));
                        }
                        var showAt = AppStorage.bundleInt(extras, "showAt", -1);
                        if (showAt >= 0) {
                            startIndex = showAt;
                        }
                    }
                }
            }
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Setup runs once per instance even though onStart repeats on each return to view.
        if (!started) {
            UriFactory.tint((ImageView) binding.secondary, R.color.white);
            ((ImageView) binding.secondary).setOnClickListener(new ShareClickListener(this, 0));

            UriFactory.tint((ImageView) binding.quaternary, R.color.white);
            ((ImageView) binding.quaternary).setOnClickListener(new ShareClickListener(this, 1));

            UriFactory.tint((ImageView) binding.senary, R.color.white);
            ((ImageView) binding.senary).setOnClickListener(new ShareClickListener(this, 2));

            UriFactory.tint((ImageView) binding.senary, R.color.white);
			// The adapter is kept across starts and wraps the items list current when it is first
			// built.
			if (pagerAdapter == null) {
				pagerAdapter = new PhotoPagerAdapter(items);
				pagerAdapter.clickListener = new PhotoClickListener(3);
			}
			((MyViewPager) binding.paint).setAdapter(pagerAdapter);

			// Register the page change listener.
			ViewPager pager = (MyViewPager) binding.paint;
			PhotoViewerPageListener pageListener = new PhotoViewerPageListener(this);
			// The listener list is created on first use, before the add.
			if (pager.onPageChangeListeners == null) {
				pager.onPageChangeListeners = new ArrayList<>();
			}
			pager.onPageChangeListeners.add(pageListener);

			// Tell the pager and the adapter's observers that the data changed.
			PagerAdapter adapter = pagerAdapter;
			// Same two steps as PagerAdapter.notifyDataSetChanged: the pager's own observer is
			// read under the adapter's lock, then the registered observers are told.
			synchronized (adapter) {
				DataSetObserver observer = adapter.viewPagerObserver;
				if (observer != null) {
					observer.onChanged();
				}
			}
			adapter.observable.notifyChanged();
			// Queued on the main thread's handler, so it runs after onStart has returned.
			AppUtils.getMainHandler().post(new PhotoViewerTask(this, 0));
            started = true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-registers this activity as current on each return to the foreground.
        FrameworkApplication.setCurrentActivity(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
