/*
 * Holds the gallery cell's views: the checkbox and its box, the cloud, delete and share icons, the
 * image and the video player.
 */
package binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * View binding of R.layout.gallery_item (kind 13).
 */
public final class LayoutBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final CheckBox checked;
    public final RelativeLayout checkedBox;
    public final ImageView cloud;
    public final ImageView delete;
    public final ImageView image;
    public final ImageView share;
    public final StyledPlayerView video;

    /**
     * kind comes last in the parameter list although it is the first field assigned; every view is
     * stored exactly as passed in.
     */
    public LayoutBinding(ConstraintLayout root, CheckBox checked, RelativeLayout checkedBox, ImageView cloud,
            ImageView delete, ImageView image, ImageView share, StyledPlayerView video, int kind) {
        this.kind = kind;
        this.root = root;
        this.checked = checked;
        this.checkedBox = checkedBox;
        this.cloud = cloud;
        this.delete = delete;
        this.image = image;
        this.share = share;
        this.video = video;
    }

    /**
     * Returns the root already typed as ConstraintLayout, so callers need no cast.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
