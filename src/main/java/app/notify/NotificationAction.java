/*
 * Carries a notification's title, body, action URL, type, icon and flags through a Parcel, and
 * builds the PendingIntent a notification fires. The constructor reads the fields in the same
 * order that writeToParcel writes them. The CREATOR comes from NotificationActionCreator.
 * createPendingIntent is static and needs no instance: it uses the application context, picks an
 * activity target from Android 12 on and a broadcast receiver before that, and copies the given
 * extras onto the intent.
 */
package app.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvator.libs.FrameworkApplication;

import controllers.NotificationActionCreator;
import handlers.NotificationTargets;
import tasks.IntentExtra;

public final class NotificationAction implements Parcelable {
    public static final Parcelable.Creator<NotificationAction> CREATOR = new NotificationActionCreator(27);
    public String title;
    public String body;
    public String actionUrl;
    public int type;
    public final Bitmap icon;
    public int flags = 0;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: three strings, an int, the
     * bitmap, then an int. A change on either side must be made on both, or every later field is
     * read from the wrong bytes.
     */
    public NotificationAction(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        this.actionUrl = in.readString();
        this.type = in.readInt();
        this.icon = in.readParcelable(Bitmap.class.getClassLoader());
        this.flags = in.readInt();
    }

    public static PendingIntent createPendingIntent(String action, IntentExtra... data) {
        Context context = FrameworkApplication.getAppContext();
        int flagUpdate = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flagUpdate = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 on, the notification opens an activity instead of a broadcast receiver.
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new Intent(context, NotificationTargets.activityClass) : new Intent(context, NotificationTargets.receiverClass);
        intent.setAction(action);
        // Parcelable values keep their type. Any other value is stored as its toString() text, so
        // each value must be non-null, and each key must be a String for the cast.
        if (data.length > 0)
            for (IntentExtra entry : data)
                if (entry.value instanceof android.os.Parcelable) intent.putExtra((String) entry.key, (android.os.Parcelable) entry.value);
                else intent.putExtra((String) entry.key, entry.value.toString());

        // Every call uses request code 2. With FLAG_UPDATE_CURRENT, intents that match by action
        // and component share one PendingIntent, and the latest call's extras replace the earlier
        // ones.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(context, 2, intent, flagUpdate)
                : PendingIntent.getBroadcast(context, 2, intent, flagUpdate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.actionUrl);
        dest.writeInt(this.type);
        dest.writeParcelable(this.icon, flags);
        dest.writeInt(this.flags);
    }
}
