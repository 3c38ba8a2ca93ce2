package media;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n0_2;
import androidx.recyclerview.widget.o1_2;

import com.bumptech.glide.RequestManager;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;

import app.ui.FragmentBinding;

/**
 * Rows of the media list (R.layout.media_item, the video item binding): the poster's avatar and
 * name, the video's cover and container, and the caption.
 */
public final class MediaAdapter extends n0_2 {
    public final ArrayList items;
    public final RequestManager requestManager;

    public MediaAdapter(ArrayList items, RequestManager requestManager) {
        this.items = items;
        this.requestManager = requestManager;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void i(o1_2 holder, int position) {
        FragmentBinding row = ((MediaViewHolder) holder).binding;
        MediaItem item = (MediaItem) items.get(position);
        ((TextView) row.secondary).setText(item.userName);
        ((TextView) row.septenary).setText(item.caption);
        requestManager.load(item.userUrl).centerCrop().into((ImageView) row.quaternary);
    }

    @Override
    public o1_2 j(RecyclerView parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item, parent, false), requestManager);
    }
}
