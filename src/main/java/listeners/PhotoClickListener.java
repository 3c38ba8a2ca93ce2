/*
 * Each tap toggles the viewer's tertiary view between VISIBLE and GONE, acting on whatever
 * activity is current rather than on a stored reference.
 */
package listeners;

import android.view.View;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;

import pager.PageListener;

/**
 * Page taps; kind 3 shows or hides the photo viewer's top controls.
 */
public final class PhotoClickListener implements PageListener {
    public final int kind;

    public PhotoClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPageClicked(int position) {
        // Taps that arrive while another activity is current are ignored.
        if (!(FrameworkApplication.getCurrentActivity() instanceof PhotoViewerActivity)) return;
        View controls = (View) ((PhotoViewerActivity) FrameworkApplication.getCurrentActivity()).binding.tertiary;
        // INVISIBLE counts as not visible, so a tap makes it VISIBLE.
        controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
