/*
 * A Runnable with three jobs picked by kind, all tied to the stored account identity of
 * TipCalculatorActivity. Kind 0 applies a pending account switch read from a file in the base
 * directory and appends a record of it to a history file. It then copies shared folders into the
 * account's own folder the first time that folder is used, and finally posts a kind 1 task to the
 * main handler. Kind 1 copies the stored id number and user id into the activity's login session
 * and saves it, so it sees any values kind 0 changed. Any other kind hides the banner ad.
 */
package app.velridor.callbacks;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.TipCalculatorActivity;

import ads.AdUtils;
import app.datetime.DateUtils;
import identity.CommonUtils;
import parsing.NumberParser;
import session.LoginSession;
import storage.StorageManager;
import sync.SyncInfo;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final TipCalculatorActivity activity;

    public ActivityTask(TipCalculatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Both files sit in the storage base directory, not in the per-user folder.
                final String path = StorageManager.getInstance().getBaseDir() + "/swi.tch";
                final String histFile = StorageManager.getInstance().getBaseDir() + "/h.ist";
                // Switches to the account named in the switch file and records the switch in the history file.
                if (AppStorage.exists(path)) {
                    String data = AppStorage.readText(path, "utf8").toString();
                    // The switch file must split on "/" into exactly two parts, a number and then
                    // a user id; any other count skips both the switch and the history entry. For
                    // example, the text 7 followed by "/" and a 36-character id gives oid 7 and
                    // that id.
                    String[] userids = data.split("/");
                    if (userids.length == 2) {
                        // The current identity is captured before any switch, so the history
                        // records the state being left.
                        String syncInfo = new SyncInfo(AppStorage.getUserId(), AppStorage.getIdNo()).toString();
                        String sub_key_user_id = userids[1];
                        int oid = NumberParser.parseId(userids[0]);
                        // The switch happens only when the current and the new user id are both 36
                        // characters long and differ; the history entry is written in either case.
                        if (AppStorage.getUserId().length() == 36
                                && sub_key_user_id.length() == 36
                                && !sub_key_user_id.equals(AppStorage.getUserId())) {
                            CommonUtils.saveValue(sub_key_user_id, "bj");
                            AppStorage.setIdNo(oid);
                            // Points the storage manager's user directory at AppFiles.userFolder()
                            // after the new id and number have been stored.
                            StorageManager.setUserDir(AppFiles.userFolder());
                        }
                        // Writes four pieces in order: the current date and time, the prior
                        // identity, the raw switch-file text and a blank separator, passing true
                        // on every call.
                        AppStorage.writeText(histFile,
                                DateUtils.getCurrentDateTime() + "\n",
                                true);
                        AppStorage.writeText(histFile, syncInfo + "\n", true);
                        AppStorage.writeText(histFile, data + "\n", true);
                        AppStorage.writeText(histFile, "\n\n", true);
                    }
                }
                // Copies the shared data into the account's own folder the first time it is used.
                if (AppStorage.getUserId().length() == 36) {
                    if (!AppStorage.exists(AppFiles.userFolder())) {
                        StorageManager.setUserDir(AppFiles.userFolder());
                        // Copies five folders from the base directory. Archive, brief and events
                        // go under the user folder; photos and profile go to the folders AppFiles
                        // names for them.
                        AppStorage.copyFolder(
                                AppStorage.joinPath(
                                        StorageManager.getInstance().getBaseDir(),
                                        "archive"
                                ),
                                AppStorage.joinPath(AppFiles.userFolder(), "archive")
                        );
                        AppStorage.copyFolder(
                                AppStorage.joinPath(
                                        StorageManager.getInstance().getBaseDir(),
                                        "brief"
                                ),
                                AppStorage.joinPath(AppFiles.userFolder(), "brief")
                        );
                        AppStorage.copyFolder(
                                AppStorage.joinPath(
                                        StorageManager.getInstance().getBaseDir(),
                                        "events"
                                ),
                                AppStorage.joinPath(
                                        AppFiles.userFolder(),
                                        "/events"
                                )
                        );
                        AppStorage.copyFolder(
                                AppStorage.joinPath(
                                        StorageManager.getInstance().getBaseDir(),
                                        "photos"
                                ),
                                AppFiles.photosFolder()
                        );
                        AppStorage.copyFolder(
                                AppStorage.joinPath(
                                        StorageManager.getInstance().getBaseDir(),
                                        "profile"
                                ),
                                AppFiles.profileFolder()
                        );
                    }
                }
                // Kind 1 is posted to the main handler, so the session update is queued only after
                // all the file work above has finished.
                AppUtils.getMainHandler().post(new ActivityTask(activity, 1));
                break;
            case 1:
                LoginSession session = activity.loginSession;
                // The id number is stored as the session's userName and the user id as its userId,
                // and then the session is saved.
                session.userName = AppStorage.getIdNo();
                session.userId = AppStorage.getUserId();
                session.save();
                break;
            default:
                AdUtils.hideBanner(activity.binding.adView);
                break;
        }
    }
}
