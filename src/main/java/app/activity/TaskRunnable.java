/*
 * Packs one deferred action into a Runnable. The type field picks which branch run executes, and
 * payload, target and index are cast to whatever that branch needs, so each caller must pair a
 * type with matching objects. The branches deliver an activity result to its registered callback,
 * report an intent-sender failure, forward an index to a handler, and build current permission
 * grants. They also report a font failure, dispatch a finished swipe, enqueue a command intent,
 * post a notification, or start a bottom-sheet settle.
 */
package app.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelperBase;
import androidx.recyclerview.widget.ViewHolderBase;
import androidx.recyclerview.widget.ItemAnimator;
import androidx.recyclerview.widget.RecoverAnimation;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import commands.CommandDispatcher;

import fonts.FontCallback;

import holders.ValueHolder;

import java.util.ArrayList;

import permissions.PermissionResultCallback;

import resultcallback.CallbackEntry;

import resultregistry.ResultRegistry;

import support.ForwardingHandler;

public final class TaskRunnable implements Runnable {
    /**
     * Branch selector: values 1 to 8 each have their own case, and any other value, including 0,
     * runs the bottom-sheet branch.
     */
    public final int type;
    public final Object payload;
    /**
     * Integer argument whose meaning depends on type: the requestKeys lookup for 1, the request
     * code for 2 and 4, the notification id for 8, and the value passed to onSwiped for 6.
     */
    public final int index;
    public final Object target;

    public TaskRunnable(Object payload, int index, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1: {
                ResultRegistry registry = (ResultRegistry) payload;
                Object result = ((ValueHolder) target).value;
                String key = registry.requestKeys.get(index);
                // A result whose index has no key is dropped without any notice.
                if (key != null) {
                    CallbackEntry entry = registry.callbacks.get(key);
                    // With no live callback, the result is parked in pendingResults and any parsed
                    // copy under the same key is discarded.
                    if (entry == null || entry.callback == null) {
                        registry.parsedResults.remove(key);
                        registry.pendingResults.put(key, result);
                        return;
                    } else if (registry.launchedKeys.remove(key)) {
                        entry.callback.onResult(result);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 2: {
                // Reports the failure as result code 0, with an intent that carries the exception,
                // under the request code held in index.
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) target;
                ((ResultRegistry) payload).dispatchResult(index, 0, new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            }
            case 3: {
                ((ForwardingHandler) payload).delegate.handle(index);
                return;
            }
            case 4: {
                String[] names = (String[]) target;
                // Grant results come from PackageManager checks of each name against this package,
                // so they reflect the current state; an empty names array gives empty results. The
                // activity must also implement PermissionResultCallback, or the cast below throws
                // ClassCastException.
                int[] grantResults = new int[names.length];
                Activity activity = (Activity) payload;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = names.length;
                for (int k = 0; k < length; k++) {
                    grantResults[k] = packageManager.checkPermission(names[k], packageName);
                }
                ((PermissionResultCallback) activity).onRequestPermissionsResult(index, names, grantResults);
                return;
            }
            case 5: {
                FontCallback handler = (FontCallback) ((ValueHolder) target).value;
                // The holder may have been cleared, so a null callback is skipped.
                if (handler != null) {
                    handler.onFontRetrievalFailed(index);
                }

                return;
            }
            case 6: {
                ItemTouchHelperBase listSwitchController = (ItemTouchHelperBase) payload;
                RecyclerView recyclerView = listSwitchController.recyclerView;
                // Nothing happens once the list has no RecyclerView or has left the window.
                if (recyclerView == null || !recyclerView.isAttachedToWindow()) {
                    return;
                }
                RecoverAnimation animation = (RecoverAnimation) target;
                // An overridden recover animation is abandoned without a swipe.
                if (!animation.overridden) {
                    ViewHolderBase viewHolder = animation.viewHolder;
                    // -1 means the holder no longer has an adapter position, so there is nothing
                    // to swipe.
                    if (viewHolder.getAbsoluteAdapterPosition() == -1) {
                        return;
                    }
                    ItemAnimator itemAnimator = listSwitchController.recyclerView.getItemAnimator();
                    if (itemAnimator == null || !itemAnimator.isRunning()) {
                        // Swipe is dispatched only once no other animation is still running
                        boolean running = false;
                        ArrayList animations = listSwitchController.recoverAnimations;
                        int size = animations.size();
                        for (int k = 0; k < size; k++) {
                            if (!((RecoverAnimation) animations.get(k)).ended) {
                                running = true;
                                break;
                            }
                        }
                        if (!running) {
                            listSwitchController.callback.onSwiped(viewHolder, index);
                            return;
                        }
                    }
                    // Reached while an animation is still busy: the same runnable is reposted to
                    // the list and keeps retrying until it can dispatch or bails out.
                    listSwitchController.recyclerView.post(this);
                    return;
                } else {
                    return;
                }
            }

            case 7: {
                CommandDispatcher dispatcher = (CommandDispatcher) target;
                dispatcher.enqueue((Intent) payload, index);
                return;
            }
            case 8: {
                SystemForegroundService systemForegroundService = (SystemForegroundService) payload;
                // index is the notification id, so posting again with an id that is already shown
                // replaces that notification.
                systemForegroundService.mNotificationManager.notify(index, (Notification) target);
                return;
            }
            // Any other type starts a settle of the view to state index on the bottom sheet, with
            // false as the final argument.
            default:
                ((BottomSheetBehavior) payload).startSettling((View) target, index, false);
                return;
        }
    }

    /**
     * Same fields, with target taken before payload.
     */
    public TaskRunnable(Object target, Object payload, int index, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    public TaskRunnable(Object payload, Object target, int index, int type, int extra) {
        this.type = type;
        this.payload = payload;
        this.target = target;
        this.index = index;
    }
}
