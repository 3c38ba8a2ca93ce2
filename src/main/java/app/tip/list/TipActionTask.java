/*
 * Runs one action chosen by kind. Kind 0 saves a copy of a tip row's details to the cloud. Kind 1
 * saves the editor behind a BillBinder and reports the result through SaveResultCallback. Kind 2
 * schedules the launcher activity and ends the process. Kind 3 deletes a gallery photo locally
 * and, if it is in the cloud, there too. Every other kind toggles an event's favorite flag, queues
 * a DaoTask on the database executor and requests a like.
 */
package app.tip.list;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.galvator.libs.NoOpCallback;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.room.MyDatabase;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;

import actions.ActionTask;
import callbacks.ErrorCallback;
import dao.MessageDao;
import dbtasks.DaoTask;
import billing.BillBinder;
import eventdata.EventDataHolder;
import gallery.GalleryItemViewHolder;
import events.live.LiveEventViewHolder;
import login.GuestRowListener;
import results.SaveResultCallback;
import sync.SyncApi;
import viewmodel.LiveViewModel;

/**
 * Runs one of several actions, chosen by kind. payload must be the type each case casts it to: a
 * TipViewHolder, BillBinder, GalleryItemViewHolder or LiveEventViewHolder.
 */
public final class TipActionTask extends ActionTask {
    public final int kind;
    public final Object payload;

    public TipActionTask(int kind, Object payload) {
        super(29, 0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                {
                    TipViewHolder currentHolder = (TipViewHolder) this.payload;
                    // The save is made on a new TipInfoCore filled by copyFrom, not on the row's
                    // own Detail object.
                    TipInfoCore info = new TipInfoCore();
                    info.copyFrom(currentHolder.item.Detail);
                    info.saveToCloud(new NoOpCallback(29));
                    return;
                }
            case 1:
                {
                    BillBinder decision = (BillBinder) this.payload;
                    TipEventEditor editor = decision.owner;
                    // IsInCloud is read before saveToCloud and handed to the callback, so the
                    // callback sees the state from before this save.
                    boolean inCloud = editor.IsInCloud;
                    editor.saveToCloud(new SaveResultCallback(4, this, inCloud));
                    return;
                }
            case 2:
                // Restart the app: schedule the launcher activity and exit the process.
                Intent intent = new Intent(FrameworkApplication.getAppContext(), FrameworkApplication.mainActivityClass);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // FLAG_IMMUTABLE is added only from API 23, where it exists.
                int PendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
                int pendingIntentId = 123456;
                // FLAG_CANCEL_CURRENT replaces any earlier pending restart with this request code,
                // and FLAG_ONE_SHOT lets it fire only once.
                PendingIntent mPendingIntent = PendingIntent.getActivity(FrameworkApplication.getCurrentActivity(), pendingIntentId, intent, PendingFlags | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT);
                AlarmManager mgr = (AlarmManager) FrameworkApplication.getCurrentActivity().getSystemService(Context.ALARM_SERVICE);
                // The alarm is set 50 ms ahead on wall-clock time. It must be registered before
                // System.exit ends the process, or nothing relaunches the app.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50, mPendingIntent);
                System.exit(0);
                return;
            case 3:
                GalleryItemViewHolder w = (GalleryItemViewHolder) this.payload;
                // The local file is deleted first in every case. The cloud copy is deleted only
                // when Cloud is set, named under the key "file1".
                AppStorage.deletePath(w.item.Path);
                if (w.item.Cloud) {
                    Bundle params = new Bundle();
                    params.putString("file1", w.item.Name);
                    SyncApi.deletePhotos(w.eventInfo.Uid, params, null);
                }
                // The listener gets a clone of the item, not the item held by the row.
                if (w.selectionListener != null) w.selectionListener.onItemChanged(w.getAdapterPosition(), w.item.clone());
                return;
            default:
                LiveEventViewHolder d = (LiveEventViewHolder) this.payload;
                // The flag is flipped and shown on the button at once, before the database task
                // runs.
                d.eventInfo.Favorite = !d.eventInfo.Favorite;
                AppUtils.showFavoriteState(d.binding.favoriteButton, d.eventInfo.Favorite);

                LiveViewModel viewModel = d.viewModel;
                EventDataHolder eds = new EventDataHolder(d.eventInfo.getOrCreateUid(), d.eventInfo.DateLong);
                ErrorCallback[] callbacks = {new GuestRowListener(29, this)};
                MessageDao dao = viewModel.messageDao;
                // DaoTask runs on MyDatabase.executor, off the calling thread.
                MyDatabase.executor.execute(new DaoTask(dao, eds, callbacks, 1));

                // The like is requested right after the task is queued, without waiting for the
                // database work.
                d.requestLike();
                return;
        }
    }
}
