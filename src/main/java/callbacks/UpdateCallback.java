/*
 * Handles the results of profile and follow requests by switching on an integer kind chosen at
 * construction, and casts the single target object to the type that kind needs. Kinds 1 to 5 act
 * on a profile screen: they reset stored cloud-linked values, clear the avatar or header image,
 * confirm a username, or report profile creation or a name change. Kinds 6 and 8, and any unlisted
 * kind, flip a follow flag and relabel the matching button. Kind 7 does nothing. On error, only
 * kinds 1, 4 and 5 show a message.
 */
package callbacks;

import android.view.View;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.ui.user.LiveUserActivity;

import app.profile.ProfileActionTask;
import app.profile.ProfileFragment;

import app.connection.UserViewHolder;


import util.CommonUtils;

import ui.binding.ProfileViewHolder;

import org.json.JSONObject;

import ads.AdUtils;

import ads.loader.ResourceUtils;

import sync.SyncApi;

import app.compat.ResultCallback;

import app.dialog.ToastManager;

public final class UpdateCallback extends ResultCallback {

    /**
     * Picks the branch in both callbacks. For kind 0, target holds a String; for kinds 1 to 4 a
     * ProfileActionTask; for kind 5 a ProfileFragment; for kinds 6 and 8 a UserViewHolder; and for
     * every unlisted kind a LiveUserActivity.
     */
    public final int kind;
    public final Object target;

    public UpdateCallback(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void onSuccess(JSONObject origin) {
        JSONObject json = origin;
        switch(kind) {
            case 0:
                String.format("User [%s]\nregistered new token [ %s ] ", AppStorage.getUserId(), (String) target);
                break;

            case 1:
                ProfileActionTask actionTask = (ProfileActionTask) target;
                ToastManager.getInstance(actionTask.owner.requireActivity()).showMessage(actionTask.owner.getString(R.string.all_cloud_data_was_reset));
                // The keyed values, the empty token and the -1 expiry are all written before
                // loadUserInfo, so the reload runs only after every stored value here has been
                // reset.
                CommonUtils.storeValue("", "ajfb");
                CommonUtils.storeValue(Boolean.FALSE, "ap");
                AppStorage.setTokenExpiry(-1);
                AppStorage.setToken("");
                CommonUtils.storeValue(Boolean.FALSE, "bn");
                CommonUtils.storeValue(Boolean.FALSE, "am");
                CommonUtils.storeValue("", "ak");
                CommonUtils.storeValue("", "bw");
                actionTask.owner.loadUserInfo();
                break;

            case 2:
                actionTask = (ProfileActionTask) target;
                // Submits the owner's userInfo, then shows the logo drawable in place of the
                // avatar.
                SyncApi.submitAvatarBanner(actionTask.owner.userInfo);
                ((ProfileViewHolder) actionTask.owner.binding.extra).avatar.setImageResource(R.drawable.ic_logo);
                break;

            case 3:
                actionTask = (ProfileActionTask) target;
                // Makes the same submission as kind 2, but clears the header picture with resource
                // 0 and leaves only the info colour behind it.
                SyncApi.submitAvatarBanner(actionTask.owner.userInfo);
                ((ProfileViewHolder) actionTask.owner.binding.extra).headerPic.setImageResource(0);
                ((ProfileViewHolder) actionTask.owner.binding.extra).headerPic.setBackgroundColor(ResourceUtils.getColor(R.color.info));
                break;

            case 4:
                try {
                    // Only kind 4 guards against a null response. A response without a result key
                    // shows nothing. A JSON failure, such as a missing error key, is caught and
                    // only printed.
                    if (json != null && json.has("result")) {
                        String status = json.getString("result");
                        // Any result other than updated counts as a failure, and the server's
                        // error text is shown. On success, the username edit control is hidden and
                        // the nickname field is disabled.
                        if (status.equals("updated")) {
                            ToastManager.getInstance(((ProfileActionTask) target).owner.requireContext()).showMessage(((ProfileActionTask) target).owner.getString(R.string.username_created));
                            ((ProfileViewHolder) ((ProfileActionTask) target).owner.binding.extra).editUsername.setVisibility(View.GONE);
                            ((ProfileViewHolder) ((ProfileActionTask) target).owner.binding.extra).nickname.setEnabled(false);
                        } else {
                            ToastManager.getInstance(((ProfileActionTask) target).owner.requireContext()).showMessage(json.getString("error"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 5:
                ProfileFragment fragment;
                ToastManager toastManager;
                int messageRes;
                // Unlike kind 4, json must be non-null here. A fresh idno is stored only when none
                // is set: a stored 0 and an idno of 42 store 42 and show profile_created. If an
                // idno is already stored, the toast says name_changed even when the response
                // carries one.
                if (AppStorage.getIdNo() == 0 && json.has("idno")) {
                    int idno = CommonUtils.optInt(json, "idno", 0);
                    AppStorage.setIdNo(idno);
                    fragment = (ProfileFragment) target;
                    toastManager = ToastManager.getInstance(fragment.requireContext());
                    messageRes = R.string.profile_created;
                } else {
                    fragment = (ProfileFragment) target;
                    toastManager = ToastManager.getInstance(fragment.requireContext());
                    messageRes = R.string.name_changed;
                }
                toastManager.showMessage(fragment.getString(messageRes));
                if (AppFiles.config().adsAfterNameChange) {
                    int mode = AdUtils.mode;
                }
                break;

            case 6:
                UserViewHolder userViewHolder = (UserViewHolder) target;
                com.galvator.tipcalculator.ui.user.UserInfo user = userViewHolder.user;
                // The flag is flipped from its previous value, not read from the response. For
                // example, false becomes true and the button then reads disconnect. Kind 8 does
                // the same with the follow and unfollow labels.
                user.IFollowed = !user.IFollowed;
                ((TextView) userViewHolder.binding.firstView).setText(user.IFollowed ? R.string.disconnect : R.string.connect);
                // Redraws only this row, at the holder's current adapter position.
                userViewHolder.adapter.notifyItemChanged(userViewHolder.getAdapterPosition());
                break;

            case 7:
                break;

            case 8:
                UserViewHolder holder = (UserViewHolder) target;
                holder.user.IFollowed = !holder.user.IFollowed;
                ((TextView) holder.binding.firstView).setText(holder.user.IFollowed ? R.string.unfollow : R.string.follow);
                holder.adapter.notifyItemChanged(holder.getAdapterPosition());
                break;

            default:
                // Reached by any unlisted kind, including negative ones. It toggles the follow
                // state on the activity's own userInfo and relabels its button, with no adapter
                // refresh.
                LiveUserActivity activity = (LiveUserActivity) target;
                activity.userInfo.IFollowed = !activity.userInfo.IFollowed;
                activity.binding.followButton.setText(activity.userInfo.IFollowed ? R.string.unfollow : R.string.follow);
                break;
        }

    }

    @Override
    public final void onError(String errorMessage) {
        String message = errorMessage;
        switch(kind) {
            // Failure says so and skips clearing stored values and the reload.
            case 1:
                ProfileActionTask actionTask = (ProfileActionTask) target;
                ToastManager.getInstance(actionTask.owner.requireActivity()).showMessage(actionTask.owner.getString(R.string.sync_error));
                break;

            case 4:
                // Kind 4 shows the error text as received, while kinds 1 and 5 show the generic
                // sync_error string.
                ToastManager.getInstance(((ProfileActionTask) target).owner.requireContext()).showMessage(message);
                break;

            case 5:
                ProfileFragment fragment = (ProfileFragment) target;
                ToastManager.getInstance(fragment.requireContext()).showMessage(fragment.getString(R.string.sync_error));
                break;

            // Kinds 0, 2, 3 and 6 upward fail silently. A failed follow toggle therefore leaves
            // the flag and its label unchanged.
            default:
                break;
        }
    }
}
