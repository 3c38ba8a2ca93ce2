package gallery;

import java.util.ArrayList;

import pager.PageListener;

/** Pager adapter over a list of photos. */
public final class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public ArrayList items;

    public PageListener clickListener;

    public PhotoPagerAdapter(ArrayList items) {
        new ArrayList<>();
        // The list is stored as given, so getCount() reports its current size.
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }
}
