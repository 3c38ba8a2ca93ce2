package media;

import android.view.View;

import androidx.recyclerview.widget.ViewHolderBase;

import app.ui.FragmentBinding;

import com.bumptech.glide.RequestManager;

/**
 * A row of the video list: its item binding (cover, media container, progress bar, volume icon),
 * the view a tap toggles the volume on, and the image loader. It is the item view's tag, where
 * ExoPlayerRecyclerView finds it.
 */
public class MediaViewHolder extends ViewHolderBase {
    public final FragmentBinding binding;
    public final View clickTarget;
    public final RequestManager glideManager;

    public MediaViewHolder(View itemView, RequestManager glideManager) {
        super(itemView);
        this.binding = FragmentBinding.bind(itemView);
        this.clickTarget = itemView;
        this.glideManager = glideManager;
        itemView.setTag(this);
    }
}
