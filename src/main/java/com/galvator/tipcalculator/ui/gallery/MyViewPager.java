/*
 * Shows one photo at a time in a ViewPager by using a single full-size ImageView child instead of
 * per-page views. setAdapter moves a DataSetObserver from the old adapter to the new one, and both
 * data changes and item changes call showPage, which starts a Glide load of the current item's uri
 * into that view. ThumbnailLoadListener reports the bitmap back through onPageLoaded, which
 * applies it only if that page is still current. Taps on the image go to the PhotoPagerAdapter's
 * clickListener with the current position.
 */
package com.galvator.tipcalculator.ui.gallery;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import gallery.PhotoPagerAdapter;
import gallery.ThumbnailLoadListener;
import loading.PageLoadCallback;

/**
 * The photo viewer's pager: it shows the current page's photo full size, redraws it when the
 * adapter's data or the current page changes, and passes a tap on the photo to the adapter's
 * click listener. The loaded bitmap comes back through onPageLoaded.
 */
public class MyViewPager extends androidx.viewpager.widget.ViewPager implements PageLoadCallback {
    /**
     * One view serves every position; each showPage replaces its content.
     */
    private final ImageView page;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPage();
        }
    };

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        page.setOnClickListener(view -> {
            if (getAdapter() instanceof PhotoPagerAdapter) {
                PhotoPagerAdapter adapter = (PhotoPagerAdapter) getAdapter();
                if (adapter.clickListener != null) adapter.clickListener.onPageClicked(getCurrentItem());
            }
        });
    }

    @Override
    public void setAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
        // Unregistering first stops the old adapter's data changes from redrawing this pager after
        // the swap.
        if (getAdapter() != null) getAdapter().observable.unregisterObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.observable.registerObserver(observer);
        // Draws at once, so a new adapter's current photo shows without waiting for a data change;
        // a null adapter or another adapter type leaves the image untouched.
        showPage();
    }

    @Override
    public void setCurrentItemInternal(int item, int velocity, boolean smoothScroll, boolean always) {
        super.setCurrentItemInternal(item, velocity, smoothScroll, always);
        // Runs after super, so getCurrentItem already returns the new position.
        showPage();
    }

    private void showPage() {
        if (!(getAdapter() instanceof PhotoPagerAdapter)) return;
        PhotoPagerAdapter adapter = (PhotoPagerAdapter) getAdapter();
        int position = getCurrentItem();
        // Example: an empty items list with current item 0 gives 0 >= 0, so the image is cleared
        // instead of reading past the list.
        if (position < 0 || position >= adapter.items.size()) {
            page.setImageDrawable(null);
            return;
        }
        // The adapter's items must hold GalleryItem objects, or this cast throws.
        GalleryItem item = (GalleryItem) adapter.items.get(position);
        com.bumptech.glide.Glide.with(getContext()).load(item.toUri())
                .addListener(new ThumbnailLoadListener(adapter, this, position)).into(page);
    }

    @Override
    public void onPageLoaded(int position, Bitmap bitmap) {
        // Example: a load for position 2 that finishes after the user moved to 3 is dropped, so a
        // slow load cannot overwrite the newer photo.
        if (position == getCurrentItem()) page.setImageBitmap(bitmap);
    }
}
