/*
 * Routes callbacks from several listener interfaces to one target object, with the int type
 * deciding how the selection methods treat it. The food-list methods cast target to FoodAdapter,
 * change its items and then forward to the adapter's own callbacks. The selection methods drive
 * GalleryActivity2's views when type is 3 and otherwise forward to a GalleryAdapter's
 * actionListener. Other methods cast target to GalleryFragment or ScreenViews, so a dispatcher
 * must hold the kind of target that each method it receives expects.
 */
package app.connection;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.ScreenViews;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.event.objects.FoodItem;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;
import com.galvator.tipcalculator.ui.location.StatesData;

import app.event.items.FoodActionCallback;
import app.event.items.FoodAdapter;

import cache.BitmapLruCache;

import callback.ActionCallback;
import callbacks.ErrorCallback;

import carousel.DispatchRunnable;

import container.CameraHelper;

import errors.RequestError;

import gallery.GalleryAdapter;
import gallery.GalleryFragment;
import gallery.SelectionListener;

import listeners.JsonArrayListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import results.ResultCallback;
import selection.SelectionModeListener;

import sync.SyncTarget;

import network.RequestClient;

import work.DocumentCopyTask;

public final class CallbackDispatcher implements ActionCallback, FoodActionCallback, SelectionListener, ResultCallback, ErrorCallback, JsonArrayListener, SelectionModeListener {
    /**
     * type is checked only by the selection methods, where 3 means target is a GalleryActivity2;
     * every other method casts target without looking at type.
     */
    public int type;
    public final Object target;

    /**
     * type 8, with a BitmapLruCache of the given size.
     */
    public CallbackDispatcher(int size) {
        this.type = 8;
        this.target = new BitmapLruCache(size);
    }

    /**
     * Stores the pair as given, and nothing checks that target fits type, so a mismatch shows up
     * as a ClassCastException in the first method that casts it.
     */
    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Sizes the holder at a seventh of the app's memory class (large heap when requested)
    public CallbackDispatcher(Context context) {
        // The multiplication runs in long, so large memory classes cannot overflow int before the
        // division. For a memory class of 256, 256 × 1024 × 1024 / 7 gives 38347922, which becomes
        // the cache size for type 8.
        this((int) (((long) (((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                ? ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass()
                : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass())) * 1024L * 1024L / 7));
    }

    @Override
    public final void onComplete() {
        // Posts the work to the main thread instead of running it on the thread that reported
        // completion; DispatchRunnable gets kind 11 and this dispatcher.
        AppUtils.getMainHandler().post(new DispatchRunnable(11, this));
    }

    @Override
    public final void onDeleteConfirmed(int pos) {
        FoodAdapter adapter = (FoodAdapter) this.target;

        // The item is read and cloned into newItem before removal, because after remove(pos) that
        // index holds the next item.
        FoodItem deleted = (FoodItem) adapter.items.get(pos);
        adapter.newItem = (FoodItem) deleted.clone();

        adapter.items.remove(pos);
        // The adapter's callbacks hear of the deletion only after the list and its row have
        // already changed.
        adapter.notifyItemRemoved(pos);

        if (adapter.callbacks != null) {
            adapter.callbacks.onDeleteConfirmed(pos);
        }
    }

    public final void lockTarget() {
        synchronized ((SyncTarget) this.target) {
        }
    }

    @Override
    public final void onItemChanged(int pos) {
        FoodAdapter adapter = (FoodAdapter) this.target;
        if (adapter.callbacks != null) {
            adapter.callbacks.onItemChanged(pos);
        }
    }

    @Override
    public final void onDeleteCancelled(int pos) {
        FoodAdapter adapter = (FoodAdapter) this.target;
        FoodItem item = (FoodItem) adapter.items.get(pos);
        // The item stays in the list: only its confirmation flag is cleared and just that row is
        // redrawn.
        item.ShowDeleteConfirmation = false;
        adapter.notifyItemChanged(pos);
        if (adapter.callbacks != null) {
            adapter.callbacks.onDeleteCancelled(pos);
        }
    }

    @Override
    public final void onError(RequestError error) {
    }

    @Override
    public final void onSelectionCleared() {
        // Type 3 shows the selection bar, hides the content and grid, and empties the counter. Any
        // other type treats target as a GalleryAdapter and passes the event on only when
        // actionListener is set.
        switch (this.type) {
            case 3:
                GalleryActivity2 act = (GalleryActivity2) target;
                ((ConstraintLayout) act.binding.selectionBar).setVisibility(View.VISIBLE);
                ((ConstraintLayout) act.binding.contentLayout).setVisibility(View.GONE);
                ((GridLayout) act.binding.gridView).setVisibility(View.GONE);
                act.binding.counterText.setText("");
                return;
            default:
                GalleryAdapter adapter = (GalleryAdapter) target;
                SelectionListener listener = adapter.actionListener;
                if (listener != null) {
                    listener.onSelectionCleared();
                }
        }
    }

    @Override
    public final void onResult(Object file) {
        // Only a picked file (kind 5) is handled; a favourite write's Boolean (kind 6) and null are ignored.
        Uri uri = file instanceof Uri ? (Uri) file : null;
        if (uri != null) {
            GalleryFragment fragment = (GalleryFragment) this.target;

            String album = fragment.albumName;
            // An album named "-" is stored under "public", and albumName must be non-null here.
            // The destination is the encoded album name joined under the public photos folder for
            // pendingPath.
            if (album.equals("-")) {
                album = "public";
            }

            String name = AppStorage.joinPath(AppFiles.publicPhotosFolder(fragment.pendingPath), CameraHelper.encode(album));
            // The copy runs on the shared executor, off the calling thread, and this dispatcher is
            // passed to the task.
            FrameworkApplication.executor.execute(new DocumentCopyTask(this, uri, name, 17));
        }
    }

    public final void onError(Object o) {
        o.toString();
    }

    /** Entering selection mode shows the selection bar with nothing selected yet. */
    @Override
    public final void onSelectionModeEntered() {
        onSelectionCleared();
    }

    @Override
    public final void onSelectionModeChanged() {
        switch (this.type) {
            case 3:
                // This undoes the cleared state. The bar becomes INVISIBLE, so it keeps its space
                // in the layout, while the content and grid show again.
                GalleryActivity2 act = (GalleryActivity2) target;
                ((ConstraintLayout) act.binding.selectionBar).setVisibility(View.INVISIBLE);
                ((ConstraintLayout) act.binding.contentLayout).setVisibility(View.VISIBLE);
                ((GridLayout) act.binding.gridView).setVisibility(View.VISIBLE);
                act.binding.counterText.setText("");
                return;
            default:
                GalleryAdapter adapter = (GalleryAdapter) target;
                SelectionListener listener = adapter.actionListener;
                if (listener != null) {
                    listener.onSelectionModeChanged();
                }
        }
    }

    @Override
    public final void onResponse(JSONArray jsonArray) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put("data", new JSONArray());
            // The second put replaces the first under the same key, so "data" holds the response
            // array, giving the {"data": [...]} shape that is parsed as StatesData.
            wrapper.put("data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ScreenViews holder = (ScreenViews) this.target;
        String jsonString = wrapper.toString();

        // Q is replaced whether or not S holds an adapter; the list is cleared and refilled only
        // when it does.
        holder.Q = (StatesData) RequestClient.getParser().parse(StatesData.class, jsonString);

        ArrayAdapter adapter = (ArrayAdapter) holder.S;
        if (adapter != null) {
            adapter.clear();
            ((ArrayAdapter) holder.S).addAll(((StatesData) holder.Q).data);
            ((ArrayAdapter) holder.S).notifyDataSetChanged();
        }
    }

    @Override
    public final void onRangeChanged(int start, int end) {
        switch (this.type) {
            case 3:
                GalleryActivity2 act = (GalleryActivity2) target;
                // Type 3 shows only end in the counter and ignores start; other types forward both
                // values unchanged.
                act.binding.counterText.setText(String.valueOf(end));
                ((TextView) act.binding.uploadLabel).setText(R.string.upload_photos);
                return;
            default:
                GalleryAdapter adapter = (GalleryAdapter) target;
                SelectionListener listener = adapter.actionListener;
                if (listener != null) {
                    listener.onRangeChanged(start, end);
                }
        }
    }
}
