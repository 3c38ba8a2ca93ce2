// Stands in for the Facebook SDK's MessageDialog (share to Messenger); Messenger is not on this machine, so it never opens.
package messenger;

import android.app.Activity;

import content.LinkContent;

public class MessengerDialog {
    public static int defaultRequestCode = 0xface;
    public final Activity activity;

    public MessengerDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(LinkContent content) {
    }
}
