/*
 * Shows one notification in a bottom-anchored dialog. The constructor inflates the layout from the
 * current activity and resolves every child view into a FragmentBinding. bind copies a
 * notification's reason and data URL into screenName and actionUrl and fills the texts, colour and
 * image. show then builds a new dialog around the same root view, logs the display, and wires the
 * action and close views. bind must come before show, because show reads notification.type and
 * actionUrl.
 */
package notification;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.loader.ResourceUtils;

import app.notify.NotificationData;

import app.ui.FragmentBinding;

import androidx.viewbinding.ViewBindings;
import com.galvator.libs.AppStorage;
import com.galvator.tipcalculator.ui.DialogCancelListener;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.ui.SharedClickListener;
import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import images.ImageLoader;
import images.ImageRequest;

import java.lang.ref.WeakReference;

/**
 * Bottom-anchored dialog for one notification; bind() fills the views and show() displays them.
 */
public final class NotificationDialog {
    public static NotificationDialog instance;

    public String screenName = "info";
    public String actionUrl = "";
    public NotificationData notification;
    public final FragmentBinding views;
    public WeakReference activityRef;


    public AlertDialog dialog = null;

    /**
     * Needs a current activity for inflation; the views are resolved once here and reused by every
     * later bind and show.
     */
    public NotificationDialog() {
        View view = LayoutInflater.from(FrameworkApplication.getCurrentActivity())
                .inflate(R.layout.notification_details, null, false);

        // Bind the child views, remembering which one is missing
        int missingId = R.id.box_info;
        ScrollView boxInfo = (ScrollView) ViewBindings.findChildViewById(view, R.id.box_info);
        if (boxInfo != null) {
            missingId = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (close != null) {
                missingId = R.id.details;
                TextView details = (TextView) ViewBindings.findChildViewById(view, R.id.details);
                if (details != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                    if (image != null) {
                        missingId = R.id.reason;
                        TextView reason = (TextView) ViewBindings.findChildViewById(view, R.id.reason);
                        if (reason != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                missingId = R.id.try_it;
                                TextView tryIt = (TextView) ViewBindings.findChildViewById(view, R.id.try_it);
                                if (tryIt != null) {
                                    views = new FragmentBinding((ConstraintLayout) view, boxInfo, close, details,
                                            image, reason, title, tryIt, 14);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID set just before the first lookup that returned null. If details
        // is absent, the message names R.id.details.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * noti and noti.type must be non-null, because type is compared with equals. Each text is set
     * plain first and then set again through setHtmlText with its HTML-converted form.
     */
    public final void bind(NotificationData noti) {
        this.notification = noti;
        screenName = noti.reason;
        actionUrl = noti.dataUrl;

        // toJson() may change reason (null becomes ""), so screenName is read again afterwards; actionUrl is
        // likewise set both before and after.
        noti.toJson();
        screenName = noti.reason;

        // Only the exact type "alert" gives red; every other type, including the empty string,
        // gives green.
        if (noti.type.equals("alert")) {
            // alert
            ((TextView)views.septenary).setTextColor(ResourceUtils.getColor(R.color.red));
        } else {
            // info
            ((TextView)views.septenary).setTextColor(ResourceUtils.getColor(R.color.green));
        }

        ((TextView)views.septenary).setText(noti.bigTitle);
        AppUtils.setHtmlText((TextView)views.septenary, AppStorage.toHtml(noti.bigTitle));
        ((TextView)views.senary).setText(noti.title);
        AppUtils.setHtmlText((TextView)views.senary, AppStorage.toHtml(noti.title));
        ((TextView)views.quaternary).setText(noti.body);
        AppUtils.setHtmlText((TextView)views.quaternary, AppStorage.toHtml(noti.body));

        // A null imageUrl leaves the image view's visibility as it was. A blank URL such as "  "
        // throws inside the try, and a load failure is caught there as well; either way the image
        // is hidden.
        if (noti.imageUrl != null) {
            ImageView notImg = ((ImageView)  views.quinary);
            notImg.setVisibility(View.VISIBLE);

            try {
                ImageLoader loader = ImageLoader.getInstance();
                if (noti.imageUrl.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                Uri uri = Uri.parse(noti.imageUrl);
                new ImageRequest(loader, uri).into(notImg);
            } catch (Exception e) {
                notImg.setVisibility(View.GONE);
            }
        }

        actionUrl = noti.dataUrl;
    }

    /**
     * Only the first listener is used. With none, the action button listener gets null.
     */
    public final void show(ResultListener... listeners) {
        ResultListener listener = listeners.length > 0 ? listeners[0] : null;

        try {
            // The previous dialog is dismissed and the field cleared, so at most one dialog is
            // held. A failure to dismiss is printed and ignored.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = null;

        View view = this.views.getRoot();
        try {

            // Detach the view from any previous parent
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            // activityRef is refreshed only when it is unset or its activity was collected; the
            // builder always uses the current activity directly.
            if (activityRef == null || activityRef.get() == null) {
                activityRef = new WeakReference<>(FrameworkApplication.getCurrentActivity());
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(FrameworkApplication.getCurrentActivity());
            // Alert notifications cannot be cancelled by the back key or an outside touch.
            builder.setCancelable(!this.notification.type.equals("alert"));
            builder.setOnCancelListener(new DialogCancelListener(1, this));


            AlertDialog dialog = builder.create();
            // The field is stored so that the next show call can dismiss this dialog.
            this.dialog = dialog;

            // show dialog
            dialog.show();

            // Get dialog window to customize it
            Window window = dialog.getWindow();
            // These window settings and the content view are applied after show(), to a dialog
            // already on screen.
            if (window != null) {
                // Set layout of dialog: match_parent for width and wrap_content for height
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, height);

                // Set gravity to bottom
                window.setGravity(Gravity.BOTTOM);

                // Set the dim amount (transparency of background outside dialog)
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0.8f; // 0.0 - 1.0 where 0.0 means transparent background, and 1.0 means opaque background
                window.setAttributes(layoutParams);

                // Keep the soft keyboard hidden
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }

            // Set the dialog content
            dialog.setContentView(view);
        } catch (Exception e) {
            // Any failure in building the dialog, such as show called before bind, is printed. The
            // event is still logged and the buttons are still wired.
            e.printStackTrace();
        }

        // screenName stays "info" if bind was never called. The action view below is hidden when
        // actionUrl is empty.
        b2_2.logEventValue("show_blocking", this.screenName, "server");

        ((TextView) views.paint).setVisibility(this.actionUrl.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) views.paint).setOnClickListener(new ActionButtonListener(this, 1, listener));
        ((ImageView)  views.tertiary).setOnClickListener(new SharedClickListener(11, this));
    }

}
