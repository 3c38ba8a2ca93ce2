/*
 * Bundles an owner object, a payload and an integer task id into one Runnable. run switches on the
 * id, casts owner and payload to the types that case expects, and does that case's work. The cases
 * cover audio track teardown with a shared executor reference count, render request start,
 * timeline and surface updates, event dispatch to a request session, deferred value hand-off,
 * TaskSource completion and several screen updates. The id must match the real types of owner and
 * payload, or the casts throw ClassCastException. Apart from the locks taken in cases 0, 11 and
 * 12, run does no synchronization of its own.
 */
package media.audio.track;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.TipFileFilter;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.google.android.gms.internal.measurement.MeasurementIntentHook;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galvator.libs.firebase.EFcmService;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.velridor.component.SearchController;
import com.galvator.tipcalculator.velridor.component.SearchRunnable;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.object.TipListItem;
import com.galvator.tipcalculator.ui.connections.ConnectionActivity;
import com.galvator.tipcalculator.ui.gallery.GalleryItem;
import com.galvator.tipcalculator.ui.gallery.PhotoViewerActivity;
import com.galvator.tipcalculator.ui.inbox.ChatActivity;
import com.galvator.tipcalculator.ui.scanner.ScannerActivity;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ads.loader.ResourceUtils;
import app.chat.ChatHistoryCallback;
import app.connection.ConnectionsLoadCallback;
import app.connection.ListResponseCallback;
import app.container.ConfigLoader;
import app.container.DocumentHelper;
import app.notify.NotificationData;
import app.runtime.AppRuntime;
import auth.DownloadCompleteListener;
import codes.CodeType;
import callbacks.ActionCallback;
import download.manager.DownloadManager;
import download.request.DownloadRequest;
import download.request.DownloadTask;
import download.request.RequestPriority;
import gallery.GalleryItemViewHolder;
import gallery.PhotoViewerTask;
import media.audio.util.TrackReleaser;
import media.event.EventHandler;
import media.event.FormatEvent;
import media.event.RenderTarget;
import media.format.FormatHolder;
import media.output.FormatListener;
import media.player.PlaybackController;
import media.playlist.PlaylistUpdater;
import media.session.RequestSession;
import media.session.SessionErrorTask;
import media.session.SessionEventTask;
import media.session.SessionId;
import media.source.UriLoader;
import media.timeline.PlaceholderWindow;
import media.timeline.TimelineWindow;
import net.ErrorResult;
import net.listener.ErrorListener;
import notification.NotificationDialog;
import render.RenderEngine;
import render.RenderHandle;
import render.RenderRequest;
import render.surface.SurfaceHolder;
import request.PendingRequest;
import request.RequestQueue;
import scan.ScanResult;
import sync.SyncApi;
import tasks.TaskSource;
import text.Strings;
import ui.action.OpenUrlAction;
import ui.callback.ErrorCallback;
import ui.callback.ProgressCallback;
import ui.result.ResultHandler;
import util.Callback;
import util.id.NumberParser;
import util.lazy.DeferredValue;
import util.lazy.ValueCollector;
import util.provider.ValueProvider;

// Runs one of several small tasks, chosen by taskId, on the given owner and payload.
public final class TaskRunnable implements Runnable {
    /**
     * Object the selected case acts on; its required type depends on taskId.
     */
    public final Object owner;
    /**
     * Second argument for the selected case; cases 19, 25, 26 and the default branch accept null
     * here.
     */
    public final Object payload;
    /**
     * Selects the branch in run; ids without a case of their own go to the default branch.
     */
    public final int taskId;

    /**
     * The argument order differs from the field order: owner, then id, then payload.
     */
    public TaskRunnable(Object owner, int taskId, Object payload) {
        this.taskId = taskId;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Hands a provider to a DeferredValue only once; owner must be the DeferredValue and payload
     * the ValueProvider. The EMPTY check runs before the lock, so a later call throws
     * IllegalStateException once an earlier one has stored its delegate.
     */
    private void finishProvider() {
        DeferredValue deferred = (DeferredValue) owner;
        ValueProvider provider = (ValueProvider) payload;
        if (deferred.delegate != DeferredValue.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        DeferredValue.Handler handler;
        // The handler is swapped out and the delegate swapped in under the deferred's monitor, so
        // other code locking on the same object sees both changes together.
        synchronized (deferred) {
            handler = deferred.handler;
            deferred.handler = null;
            deferred.delegate = provider;
        }
        // The saved handler is called after the lock is released, so its work does not run while
        // the deferred's monitor is held.
        handler.handle(provider);
    }

    /**
     * Adds a provider to a ValueCollector. While values is still null, the provider itself is kept
     * in providers for later. Once values exists, the provider is resolved at once with get and
     * only its result is stored.
     */
    private void addDeferredValue() {
        ValueCollector collector = (ValueCollector) owner;
        ValueProvider provider = (ValueProvider) payload;
        Object value = provider;
        synchronized (collector) {
            Set target;
            if (collector.values == null) {
                target = collector.providers;
            } else {
                target = collector.values;
                // get runs inside the collector lock, so a slow provider blocks other threads
                // adding to the same collector.
                value = provider.get();
            }
            // Both targets are Sets, so adding an equal element again leaves the set unchanged.
            target.add(value);
        }
    }

    @Override
    public final void run() {
        // Arrow cases never fall through, so a case without a return simply ends run after its
        // block.
        switch (taskId) {
            case 0 -> {
                AudioTrack track = (AudioTrack) owner;
                TrackReleaser trackReleaser = (TrackReleaser) payload;
                // Owner is the AudioTrack and payload its TrackReleaser. The finally block makes
                // sure the releaser and the executor reference count are handled even when flush
                // or release throws.
                try {
                    track.flush();
                    track.release();
                } finally {
                    trackReleaser.release();
                    // refCount counts users of the shared executor. The task that brings it to
                    // zero shuts the executor down and nulls it under the same LOCK. Example: with
                    // refCount 2, the first release leaves 1 and the executor keeps running; the
                    // second reaches 0 and shuts it down.
                    synchronized (AudioExecutorHolder.LOCK) {
                        if (--AudioExecutorHolder.refCount == 0) {
                            AudioExecutorHolder.executor.shutdown();
                            AudioExecutorHolder.executor = null;
                        }
                    }
                }
            }
            case 1 -> {
                PendingRequest pendingRequest = (PendingRequest) owner;
                RenderRequest request = (RenderRequest) payload;
                RequestQueue requestQueue = pendingRequest.queue;
                // The request starts only while the queue has active users and the pending request
                // is not cancelled. Otherwise the task does nothing, and the request is never
                // added to pendingRequests.
                if (requestQueue.activeCount != 0 && !pendingRequest.cancelled) {
                    Looper looper = requestQueue.looper;
                    // The handle is stored on the pending request before the request is added to
                    // the queue's list, so every listed request carries its handle.
                    pendingRequest.handle = requestQueue.startRequest(looper, pendingRequest.requestId, request, false);
                    requestQueue.pendingRequests.add(pendingRequest);
                }

                return;
            }
            case 2 -> {
                PlaybackController controller = (PlaybackController) owner;
                TimelineWindow src = (TimelineWindow) payload;
                TimelineWindow initialTimeline;
                // With no source set, the incoming window becomes the timeline directly. Otherwise
                // a PlaceholderWindow built with the sentinel -9223372036854775807 stands in,
                // while the duration below is still read from the incoming window.
                if (controller.source == null) {
                    initialTimeline = src;
                } else {
                    initialTimeline = new PlaceholderWindow(-9223372036854775807L);
                }

                controller.timeline = initialTimeline;
                controller.durationUs = src.getDurationUs();
                // durationUnset is true only for a non-live controller whose incoming window
                // reports that same sentinel duration; that selects state 7, and every other
                // combination selects state 1. Example: isLive false with duration
                // -9223372036854775807 gives 7, while isLive true gives 1 whatever the duration.
                boolean durationUnset = !controller.isLive && src.getDurationUs() == -9223372036854775807L;
                controller.durationUnset = durationUnset;
                int playbackState;
                if (!durationUnset) {
                    playbackState = 1;
                } else {
                    playbackState = 7;
                }

                controller.playbackState = playbackState;
                long durationUs = controller.durationUs;
                boolean isDynamic = src.isDynamic();
                controller.eventDispatcher.update(durationUs, isDynamic, controller.durationUnset);
                // notifyPrepared is called only while prepared is still false.
                if (!controller.prepared) {
                    controller.notifyPrepared();
                }

                return;
            }
            case 4 -> {
                UriLoader loader = (UriLoader) owner;
                Uri src = (Uri) payload;
                // ready is cleared before load starts, so the loader is marked not ready for the
                // whole load.
                loader.ready = false;
                loader.load(src);
                return;
            }
            case 5 -> {
                PlaylistUpdater.applyTracks((PlaylistUpdater) owner, (List) payload);
                return;
            }
            case 6 -> {
                FormatHolder holder = (FormatHolder) owner;
                FormatListener consumer = (FormatListener) payload;
                // getFormat is read when the task runs, not when it was built.
                consumer.onFormat(holder.getFormat());
            }
            case 7 -> {
                EventHandler eventHandler = (EventHandler) owner;
                String target = (String) payload;

                RenderHandle renderHandle = (RenderHandle) eventHandler.target;
                RequestSession requestSession = (RequestSession) renderHandle.engine.session;
                // Cases 7 and 9 follow the same path. The handler's target is cast to RenderHandle
                // and its engine's session to RequestSession, and a fresh session id is used for
                // one dispatch. That dispatch carries a fixed event code: 1019 with the string
                // payload here, 1030 with the exception in case 9.
                SessionId sessionId = requestSession.newSessionId();
                requestSession.dispatch(sessionId, 1019, new SessionEventTask(sessionId, target, 0));
            }
            case 8 -> {
                EventHandler connection = (EventHandler) owner;
                FormatEvent data = (FormatEvent) payload;
                RenderTarget sink = connection.target;

                RenderHandle renderHandle = (RenderHandle) sink;
                RenderEngine engine = renderHandle.engine;
                // The event becomes the engine's listener before the Callback wrapping it is
                // posted to the engine's event queue.
                engine.listener = data;
                Callback msg = new Callback(18, data);
                engine.eventQueue.post(25, msg);
                return;
            }
            case 9 -> {
                EventHandler eventHandler = (EventHandler) owner;
                Exception exception = (Exception) payload;
                RenderTarget target = eventHandler.target;

                RenderHandle renderHandle = (RenderHandle) target;
                RequestSession requestSession = (RequestSession) renderHandle.engine.session;
                SessionId sessionId = requestSession.newSessionId();
                requestSession.dispatch(sessionId, 1030, new SessionErrorTask(sessionId,
                        exception, 0));
            }
            case 10 -> {
                SurfaceHolder callback = (SurfaceHolder) owner;
                SurfaceTexture texture = (SurfaceTexture) payload;

                SurfaceTexture oldTexture = callback.texture;
                Surface oldSurface = callback.surface;
                // A new Surface is built on the incoming texture, and the holder's fields switch
                // to the new pair before the engines are updated.
                Surface newSurface = new Surface(texture);

                callback.texture = texture;
                callback.surface = newSurface;

                // Every registered engine is moved to the new surface before anything is released,
                // so no engine is left pointing at a released surface. Old values that are null,
                // as when no texture was set before, are skipped.
                for (RenderHandle handle : callback.handles) {
                    handle.engine.setSurface(newSurface);
                }

                if (oldTexture != null) {
                    oldTexture.release();
                }

                if (oldSurface != null) {
                    oldSurface.release();
                }

                return;
            }
            case 11 -> {
                finishProvider();
                return;
            }
            case 12 -> {
                addDeferredValue();
                return;
            }
            case 14 -> {
                // Only payload is used here; owner is ignored.
                MeasurementIntentHook.onIntent((Intent) payload);
                return;
            }
            case 15 -> {
                FirebaseMessaging messaging = (FirebaseMessaging) owner;
                TaskSource taskSource = (TaskSource) payload;

                // Anything the token call throws is routed into the TaskSource with setException
                // instead of escaping run.
                try {
                    taskSource.setResult(messaging.blockingGetToken());
                    return;
                } catch (Exception e) {
                    taskSource.setException(e);
                    return;
                }
            }
            case 16 -> {
                ConfigLoader configLoader = (ConfigLoader) owner;
                TaskSource taskSource = (TaskSource) payload;

                // Same completion pattern as the token case, with the result coming from
                // ConfigLoader.load.
                try {
                    taskSource.setResult(configLoader.load());
                    return;
                } catch (Exception e) {
                    taskSource.setException(e);
                    return;
                }
            }
            case 17 -> {
                EFcmService eFcmService = (EFcmService) owner;
                String token = (String) payload;
                // The same token goes both to updateFcmToken and into the ActionCallback, which
                // also keeps the service.
                SyncApi.updateFcmToken(token, new ActionCallback(eFcmService, 0, token));
                return;
            }
            case 18 -> {
                TipCalculatorActivity activity = (TipCalculatorActivity) owner;
                NotificationData notificationData = (NotificationData) payload;

                NotificationDialog dialog = new NotificationDialog();
                // The dialog holds the activity only through a WeakReference, so the dialog alone
                // does not keep the activity alive. bind runs before show.
                dialog.activityRef = new WeakReference<>(activity);
                dialog.bind(notificationData);

                dialog.show(new OpenUrlAction(activity,
                        24,
                        notificationData));
                return;
            }

            case 19 -> {
                TipEventEditor editor = (TipEventEditor) owner;
                ProgressCallback progressCallback = (ProgressCallback) payload;
                // Nothing happens while the image layout is hidden.
                // progressCallback may be null.
                if (editor.binding.imageLayout.getVisibility() == View.VISIBLE) {
                    if (progressCallback != null) {
                        progressCallback.show();
                    }
                    ImageView imageview = editor.binding.tipImage;
                    String tipsId = editor.TipsId;

                    // The QR content is the tip-type prefix followed directly by TipsId, with no
                    // separator; a prefix P and id 42 would give P42.
                    AppUtils.showQrCode(imageview, String.format("%s%s", CodeType.TIP.prefix, tipsId));
                    if (progressCallback != null) {
                        progressCallback.dismiss();
                    }
                    // Focus moves to the root layout after the code is drawn.
                    editor.binding.rootLayout.requestFocus();
                }
            }
            case 20 -> {
                SearchController controller = (SearchController) owner;
                String query = (String) payload;
                // The search runs only while the search panel is visible; otherwise nothing is
                // posted.
                if (controller.views.searchPanel.getVisibility() == View.VISIBLE) {
                    ArrayList<TipListItem> items = controller.localItems;
                    try {
                        // The shared localItems list is cleared first and refilled in place, so
                        // every holder of that list sees the new results.
                        items.clear();
                        // If the folder is missing, list returns null and the loop throws; the
                        // catch then leaves the list empty.
                        String[] tips = (new File(AppFiles.tipsFolder())).list(new TipFileFilter(9));

                        for (String tip : tips) {
                            // Only the text before the first dot is kept, and .tip is appended
                            // again to build the path; for dinner.tip this reads dinner.tip from
                            // the tips folder.
                            String baseName = tip.split("\\.")[0];
                            String content = AppStorage.readText(AppStorage.joinPath(AppFiles.tipsFolder(), baseName + ".tip"), "utf-8").toString();
                            TipListItem item = TipListItem.fromJson(content);
                            if (item.matchesQuery(query)) {
                                items.add(item);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        items.clear();
                    }

                    // The refresh is posted to the main handler after either outcome, including
                    // the empty list left by an error.
                    AppUtils.getMainHandler().post(new SearchRunnable(controller, 2));
                }
                return;
            }
            case 21 -> {
                ConnectionsLoadCallback callback = (ConnectionsLoadCallback) owner;
                String tag = (String) payload;
                ConnectionActivity activity = callback.activity;

                String baseText = activity.getString(R.string.search_for);

                TextView textView = activity.binding.searchLabel;
                // The label is the localized prefix, a space, and the tag in backticks; a prefix
                // Search for with tag food reads Search for `food`.
                String query = String.format("%s `%s`", baseText, tag);
                textView.setText(query);
                return;
            }
            case 22 -> {
                Uri uri = (Uri) owner;
                String picture = (String) payload;
                ResultHandler resultHandler = new ResultHandler(2);

                DocumentHelper.openDocument(uri, picture, resultHandler);

                return;
            }
            case 23 -> {
                GalleryItemViewHolder holder = (GalleryItemViewHolder) owner;
                Bitmap bitmap = (Bitmap) payload;
                holder.imageView.setBackgroundColor(AppUtils.dominantColor(bitmap));
                return;
            }
            case 24 -> {
                PhotoViewerActivity activity = (PhotoViewerActivity) owner;
                GalleryItem galleryItem = (GalleryItem) payload;
                // The viewer task is posted to the main handler before the download is set up, so
                // it is queued even when setup then fails.
                AppUtils.getMainHandler().post(new PhotoViewerTask(activity, 1));
                String uriString = galleryItem.toUri().toString();

                DownloadCompleteListener downloadingMessage = new DownloadCompleteListener(28, activity);
                ErrorListener downloadErrorListener = new ErrorListener(24, activity);

                try {
                    // The file name is the URI's last path segment. indexOf returns -1 when the
                    // character with code 46 is absent, so a missing one and one at index 0 both
                    // get .jpg appended.
                    String lastSegment = Uri.parse(uriString).getLastPathSegment();
                    String fileName = lastSegment;
                    if (lastSegment.indexOf(46) < 1) {
                        fileName = lastSegment.concat(".jpg");
                    }

                    AppRuntime.instance();
                    // Files are saved to a tipcalculator folder under the public Downloads
                    // directory.
                    String saveLocation = AppStorage.joinPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "tipcalculator");
                    String reqTag = "download";

                    DownloadRequest request = new DownloadRequest(uriString, saveLocation, fileName);
                    request.priority = RequestPriority.MEDIUM;
                    request.tag = reqTag;

                    // Progress and error listeners are attached before enqueue, so the task
                    // carries both from the start.
                    DownloadTask downloadTask = new DownloadTask(request);
                    downloadTask.progressListener = downloadingMessage;
                    downloadTask.errorListener = downloadErrorListener;

                    DownloadManager downloadManager = DownloadManager.instance();
                    downloadManager.enqueue(downloadTask);
                } catch (Exception e) {
                    e.printStackTrace();
                    downloadErrorListener.onError(new ErrorResult(Strings.concat("Error downloading photo ", uriString)));
                }

                return;
            }
            case 25 -> {
                ListResponseCallback callback = (ListResponseCallback) owner;
                ErrorCallback errorCallback = (ErrorCallback) payload;

                // Only payload is used; a null callback skips the report, and the code passed is
                // always 200.
                if (errorCallback != null) {
                    errorCallback.onError(200);
                }
                return;
            }
            case 26 -> {
                ChatHistoryCallback historyCallback = (ChatHistoryCallback) owner;
                actions.ActionCallback callback = (actions.ActionCallback) payload;
                ChatActivity activity = historyCallback.activity;
                // The adapter's messages field is pointed at the activity's messages before the
                // optional done callback runs.
                activity.adapter.messages = activity.messages;
                if (callback != null) {
                    callback.onDone();
                }
                return;
            }
            case 27 -> {
                ScannerActivity activity = (ScannerActivity) owner;
                ScanResult result = (ScanResult) payload;

                Intent data = new Intent();
                // The scanned code goes back to the caller under the extra key scanCode with
                // RESULT_OK, and then the scanner closes.
                data.putExtra("scanCode", result.code);

                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                return;
            }
            // Any taskId without its own case, including 3 and 13, lands here, so owner must then
            // be a LiveUserActivity and payload a Drawable or null.
            default -> {
                LiveUserActivity activity = (LiveUserActivity) owner;
                Drawable avatar = (Drawable) payload;
                // With no avatar the colour stays the info colour; otherwise it becomes the
                // avatar's dominant colour.
                int defaultColor = ResourceUtils.getColor(R.color.info);

                if (avatar != null) {
                    defaultColor = AppUtils.dominantColor(ResourceUtils.drawableToBitmap(avatar));
                }

                // A failure while colouring the status bar is only logged; the stored colour,
                // scrim and title below are set regardless.
                try {
                    Window window = activity.getWindow();
                    // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    // set and FLAG_TRANSLUCENT_STATUS cleared.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(defaultColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The chosen colour is stored on the activity and also used as the toolbar scrim.
                activity.statusBarColor = defaultColor;
                activity.binding.collapsingToolbar.setContentScrimColor(defaultColor);

                CollapsingToolbarLayout toolbar = activity.binding.collapsingToolbar;
                // The title reads as name, then in parentheses the formatted post count and the
                // posts label.
                Object[] titleArgs = new Object[]{activity.userInfo.Name, NumberParser.format(activity.userInfo.PostNo), activity.getString(R.string.posts)};
                toolbar.setTitle(String.format("%s (%s %s)", titleArgs));

                toolbar = activity.binding.collapsingToolbar;

                // Light or dark collapsed title, depending on the luminance of the RGB part of the colour
                String hex = String.format("#%06x", defaultColor & 0xFFFFFF);
                List<Integer> rgb = new ArrayList<>();
                // The 0xFFFFFF mask drops alpha, so %06x always yields six hex digits after #, and
                // the three substrings pick red, green and blue in that order.
                rgb.add(Integer.valueOf(hex.substring(1, 3), 16));
                rgb.add(Integer.valueOf(hex.substring(3, 5), 16));
                rgb.add(Integer.valueOf(hex.substring(5, 7), 16));

                // A weighted sum of red, green and blue, ranging from 0 to 255. Example:
                // 0xFF336699 gives 51, 102 and 153, so 51*0.2126 + 102*0.7152 + 153*0.0722 ≈
                // 94.84.
                double luminance = rgb.get(2) * 0.0722 + (rgb.get(1) * 0.7152 + rgb.get(0) * 0.2126);

                int titleColor;
                // Below 140 the colour counts as dark and gets a white title, otherwise black; the
                // example above gives white.
                if ((float) luminance < 140.0F) {
                    titleColor = Color.WHITE;
                } else {
                    titleColor = Color.BLACK;
                }
                toolbar.setCollapsedTitleTextColor(titleColor);

                // A transparent colour hides the expanded title.
                activity.binding.collapsingToolbar.setExpandedTitleTextColor(ColorStateList.valueOf(Color.TRANSPARENT));
            }
        }
    }
}
