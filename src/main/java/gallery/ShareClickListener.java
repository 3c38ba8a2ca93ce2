/*
 * Click handler for the photo viewer's buttons. Mode 0 goes back. Mode 1 sends the current photo
 * to a TaskRunnable with mode 24 on the shared executor. Any other mode opens a share chooser for
 * the current photo.
 */
package gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import com.galvator.tipcalculator.ui.gallery.MyViewPager;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;
import media.audio.track.TaskRunnable;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;

    public final PhotoViewerActivity activity;

    public ShareClickListener(PhotoViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoViewerActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The current pager page picks the photo, so items must hold at least that many
                // entries.
                int index = ((MyViewPager) activity.binding.paint).getCurrentItem();
                GalleryItem item = activity.items.get(index);
                FrameworkApplication.executor.execute(new TaskRunnable(activity, 24, item));
                break;
            default:
                index = ((MyViewPager) activity.binding.paint).getCurrentItem();
                item = activity.items.get(index);
                String url = item.toUri().toString();
                Uri uri = item.toUri();
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Share photos");
                emailIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.fromHtml(url + "\n\n" + uri.toString()));
                try {
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    emailIntent.setType("image/*");
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                    emailIntent.setType("text/html");
                }
                // The chooser lets the user pick the target app, and its title comes from the
                // share-via string.
                FrameworkApplication.startActivitySafely(Intent.createChooser(emailIntent, ads.loader.ResourceUtils.getString(R.string.home_share_via)));
                break;
        }
    }

}
