package media;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import com.bumptech.glide.RequestManager;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;

import app.ui.FragmentBinding;

/**
 * Rows of the media list (R.layout.media_item, the video item binding): the poster's avatar and
 * name, the video's cover and container, and the caption.
 */
public final class MediaAdapter extends AdapterBase {
    public final ArrayList items;
    public final RequestManager requestManager;

    public MediaAdapter(ArrayList items, RequestManager requestManager) {
        this.items = items;
        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        FragmentBinding row = ((MediaViewHolder) holder).binding;
        MediaItem item = (MediaItem) items.get(position);
        ((TextView) row.secondary).setText(item.userName);
        ((TextView) row.septenary).setText(item.caption);
        requestManager.load(item.userUrl).centerCrop().into((ImageView) row.quaternary);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item, parent, false), requestManager);
    }
}
