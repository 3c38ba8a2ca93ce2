/*
 * Feeds a RecyclerView one of two row lists, chosen once by kind: intro pages or permission rows.
 * getItemCount, onCreateViewHolder and onBindViewHolder all branch on the same kind, so the list
 * read, the layout inflated and the views filled always agree. Holder keeps no view references, so
 * every bind looks its views up again by id. Callers fill pages or items directly, and findItem
 * searches the permission rows by type.
 */
package app.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import com.bumptech.glide.Glide;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;

import ui.permission.PermissionState;
import ui.permission.PermissionType;

/**
 * kind 0: the intro pages (image, title, description); kind 1: the permission rows (title,
 * description and whether the permission is granted).
 */
public class IntroPagerAdapter extends AdapterBase {
    /**
     * Fixed for the adapter's life: 0 selects pages and item_intro_page, and every other value
     * selects items and item_permission.
     */
    public final int kind;
    public ArrayList<IntroPage> pages = new ArrayList<IntroPage>();
    public ArrayList items = new ArrayList();

    public IntroPagerAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Casts every entry to PermissionState, so items must hold only those. Returns the first
     * match, or null when none matches or the list is empty.
     */
    public final PermissionState findItem(PermissionType type) {
        for (Object item : items) {
            if (((PermissionState) item).type == type) return (PermissionState) item;
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return kind == 0 ? pages.size() : items.size();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        int layout = kind == 0 ? R.layout.item_intro_page : R.layout.item_permission;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        View view = holder.itemView;
        Context context = view.getContext();
        if (kind == 0) {
            IntroPage page = pages.get(position);
            ((TextView) view.findViewById(R.id.intro_title)).setText(page.title);
            ((TextView) view.findViewById(R.id.intro_des)).setText(page.desc);
            // Glide fetches page.imageUrl and places it in the intro image view.
            Glide.getRetriever(context).get(context).load(page.imageUrl).into((ImageView) view.findViewById(R.id.intro_image));
        } else {
            // A state of 1 shows the granted text, and any other value shows not granted.
            PermissionState state = (PermissionState) items.get(position);
            ((TextView) view.findViewById(R.id.permission_title)).setText(state.titleRes);
            ((TextView) view.findViewById(R.id.permission_des)).setText(state.descRes);
            ((TextView) view.findViewById(R.id.permission_state)).setText(state.state == 1 ? R.string.permission_granted : R.string.permission_not_granted);
        }
    }

    public static final class Holder extends ViewHolderBase {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
