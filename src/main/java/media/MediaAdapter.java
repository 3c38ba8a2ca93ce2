package media;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n0_2;
import androidx.recyclerview.widget.o1_2;

import com.bumptech.glide.o_2;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;

/**
 * Rows of the media list (R.layout.media_item): the poster's avatar and name, and the caption.
 */
public final class MediaAdapter extends n0_2 {
    public final ArrayList items;
    public final o_2 requestManager;

    public MediaAdapter(ArrayList items, o_2 requestManager) {
        this.items = items;
        this.requestManager = requestManager;
    }

    static final class RowHolder extends o1_2 {
        final ImageView avatar;
        final TextView userName;
        final TextView caption;

        RowHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            userName = view.findViewById(R.id.name);
            caption = view.findViewById(R.id.caption);
        }
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void i(o1_2 holder, int position) {
        RowHolder row = (RowHolder) holder;
        MediaItem item = (MediaItem) items.get(position);
        row.userName.setText(item.userName);
        row.caption.setText(item.caption);
        requestManager.l(item.userUrl).c().A(row.avatar);
    }

    @Override
    public o1_2 j(RecyclerView parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item, parent, false));
    }
}
