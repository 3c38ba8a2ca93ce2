/*
 * Handles the result of a server request by switching on an integer kind fixed at construction,
 * and casts target and payload to the types that kind needs. Kind 1 stores a newly assigned idno
 * and updates the calculator screen. Kinds 2 and 3 finish a photo deletion for a gallery activity
 * or a gallery fragment. Any other kind redraws one chat row. For kinds 1, 2 and 3, a non-null
 * completion listener in payload runs on both success and error, so a caller waiting on it is
 * released either way.
 */
package callbacks;

import com.galvator.libs.AppStorage;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;
import com.galvator.tipcalculator.ui.gallery.GalleryActivity2;

import org.json.JSONObject;

import gallery.GalleryFragment;

import app.chat.ChatAdapter;
import app.chat.ChatItemViewHolder;

import util.CommonUtils;

import app.compat.ResultCallback;

import app.dialog.ToastManager;

import listeners.CompletionListener;

public final class ActionCallback extends ResultCallback {

    /**
     * Picks the branch in both onSuccess and onError, and so decides which types target and
     * payload must hold. An object of the wrong type fails at its cast.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionCallback(Object target, int type, Object extra) {
        this.kind = type;
        this.target = target;
        this.payload = extra;
    }

    @Override
    public final void onSuccess(JSONObject json) {
        // Kind 0 only formats text from the stored user id and payload, so payload must then be a
        // String or null.
        switch (kind) {
            case 0:
                String.format("User [%s]\nregistered new token [ %s ] ", AppStorage.getUserId(), (String) payload);
                break;

            case 1: {
                // A new idno is stored and announced only when AppStorage.getIdNo() is 0 and the response
                // carries one; the listener is called either way.
                if (AppStorage.getIdNo() == 0 && json.has("idno")) {
                    int idno = CommonUtils.optInt(json, "idno", 0);
                    AppStorage.setIdNo(idno);
                    b2_2.logEventValue("new_user", String.valueOf(idno), "app");
                    // target is cast only inside this branch, so it has to be a
                    // TipCalculatorActivity only when a fresh idno arrives.
                    TipCalculatorActivity calculatorActivity = (TipCalculatorActivity) target;
                    ToastManager.getInstance(calculatorActivity).showMessage(calculatorActivity.getString(R.string.profile_created));
                    calculatorActivity.binding.content.loadingText.setText(R.string.loading);
                }
                CompletionListener callback = (CompletionListener) payload;
                if (callback != null) {
                    callback.onComplete();
                }
                break;
            }
            case 2:
                GalleryActivity2 activity = (GalleryActivity2) target;
                // The toast appears on whichever activity is current, but its text comes from the
                // gallery activity. saveChanges runs before the payload callback is notified.
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(activity.getString(R.string.photos_deleted));
                activity.saveChanges();
                // The name is qualified because the simple name ActionCallback means this class.
                // For kinds 2 and 3, payload is that other type.
                actions.ActionCallback callback = (actions.ActionCallback) payload;
                if (callback != null) {
                    callback.onComplete();
                }
                break;
            case 3:
                GalleryFragment fragment = (GalleryFragment) target;
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(fragment.getString(R.string.photos_deleted));
                fragment.saveSelection();
                actions.ActionCallback actionCallback = (actions.ActionCallback) payload;
                if (actionCallback != null) {
                    actionCallback.onComplete();
                }
                break;
            default:
                // Reached for every kind outside 0 to 3, for example 4 or -1. payload must be the
                // row's ChatItemViewHolder, and its current adapter position picks the one item to
                // redraw.
                ChatAdapter chatAdapter = (ChatAdapter) target;
                ChatItemViewHolder viewHolder = (ChatItemViewHolder) payload;
                chatAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                break;
        }
    }

    @Override
    public final void onError(String message) {
        // Only kind 1 and the gallery kinds react to errors; kind 1's listener is told the work ended.
        switch (kind) {
            case 1:
                if (payload != null) {
                    ((CompletionListener) payload).onComplete();
                }
                break;
            case 2:
                // Mirrors the success path with delete_error in place of photos_deleted, so the
                // gallery still saves and its callback still completes.
                GalleryActivity2 activity = (GalleryActivity2) target;
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(activity.getString(R.string.delete_error));
                activity.saveChanges();
                actions.ActionCallback callback = (actions.ActionCallback) payload;
                if (callback != null) {
                    callback.onComplete();
                }
                break;
            case 3:
                GalleryFragment fragment = (GalleryFragment) target;
                ToastManager.getInstance(FrameworkApplication.getCurrentActivity()).showMessage(fragment.getString(R.string.delete_error));
                fragment.saveSelection();
                actions.ActionCallback actionCallback = (actions.ActionCallback) payload;
                if (actionCallback != null) {
                    actionCallback.onComplete();
                }
                break;
        }
    }
}
