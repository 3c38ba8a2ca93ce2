/*
 * Holds app-wide static state and the helpers the rest of the app calls: endpoint URL fields that
 * are filled in elsewhere, a main-thread Handler made on first use, view-state helpers, HTML text,
 * clipboard copy, in-app link parsing, QR code rendering, dominant-colour sampling, and default
 * lookup and removal for single-element contexts. Helpers that need a Context go through
 * FrameworkApplication.getAppContext(). showQrCode does its heavy work on
 * FrameworkApplication.executor and hands the result back through getMainHandler(), which is the
 * one Handler shared by every caller.
 */
package com.galvator.libs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.coroutines.context.ContextElement;
import app.coroutines.context.ContextNode;
import app.coroutines.context.EmptyContext;

/**
 * The app's global constants and UI helpers: the server URLs (set by FrameworkApplication.onCreate),
 * string lookup, the main-thread handler, clipboard, in-app links, QR codes and colours.
 */
public final class AppUtils {
    /** Server base, api base, and the endpoints built from them in FrameworkApplication.onCreate. */
    public static String serverUrl, apiUrl, authUrl, profileUrl, eventUrl, photoUrl, liveUrl, followUrl, chatUrl, photosUrl, userPhotosUrl, usersUrl, inviteUrl, tipsServerUrl, tipsUrl, accountUrl, tipProfileUrl, helpPageUrl;

    private static final String EVENT_LINK = "mytreat://event/";
    private static final String USER_LINK = "mytreat://user/";
    /**
     * Created on first use by getMainHandler; that getter is synchronized, so two threads making
     * their first call at the same moment cannot create two handlers.
     */
    private static Handler mainHandler;

    /**
     * Private so the class has only static members and is never instantiated.
     */
    private AppUtils() {
    }

    /** The string resource through the application context. */
    public static String getString(int resId) {
        return FrameworkApplication.getAppContext().getString(resId);
    }

    /** The handler of the main thread. */
    public static synchronized Handler getMainHandler() {
        // Looper.getMainLooper() can be called from any thread, so the first caller may be a
        // background thread, such as the worker in showQrCode.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Shows an on/off state of a toggle label or button. */
    public static void showToggleState(View view, boolean on) {
        view.setSelected(on);
        // The selected flag lets state-list drawables switch their look, and alpha 0.5 dims the
        // off state while keeping it visible.
        view.setAlpha(on ? 1f : 0.5f);
    }

    /** Shows the favourite state of an icon. */
    public static void showFavoriteState(View view, boolean favorite) {
        view.setSelected(favorite);
        // Only ImageViews get the colour filter; any other view changes only its selected state.
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(favorite ? Color.rgb(229, 57, 53) : Color.GRAY);
        }
    }

    /** Sets HTML text. */
    public static void setHtmlText(TextView textView, String html) {
        // A null html becomes empty text, so Html.fromHtml never receives null from this method.
        textView.setText(fromHtml(html == null ? "" : html));
    }

    /** Text with HTML markup rendered. */
    public static CharSequence fromHtml(String html) {
        // Html.fromHtml(String, int) exists only from API 24 onward.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Copies the text to the clipboard. */
    public static void copyToClipboard(CharSequence text) {
        Context context = FrameworkApplication.getAppContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null; the copy is then skipped without any error.
        if (clipboard != null) {
            // "text" is the clip's label, not its content.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** True when the message is an in-app link to a user. */
    public static boolean isUserLink(String message) {
        // The prefix must sit at index 0 with exactly this case, so a leading space or upper-case
        // letters make the check false.
        return message != null && message.startsWith(USER_LINK);
    }

    /** True when the message is an in-app link to an event. */
    public static boolean isEventLink(String message) {
        return message != null && message.startsWith(EVENT_LINK);
    }

    /** The event Uid of an event link message: the text after the prefix up to a space. */
    public static String eventUidOfLink(String message) {
        String rest = message.substring(message.indexOf(EVENT_LINK) + EVENT_LINK.length()).trim();
        int end = 0;
        // Scanning stops at the first whitespace, so "ab12 see you" yields "ab12". An empty rest
        // yields an empty string.
        while (end < rest.length() && !Character.isWhitespace(rest.charAt(end))) {
            end++;
        }
        return rest.substring(0, end);
    }

    /** Renders the text as a QR code into the image view; the code is made off the main thread. */
    public static void showQrCode(final ImageView imageView, final String content) {
        // Encoding and pixel filling run on the shared executor. Only setImageBitmap is posted
        // back, because views must be changed on the main thread.
        FrameworkApplication.executor.execute(() -> {
            try {
                // The output is always 512×512, so the array below holds 262,144 ints whatever the
                // view's size.
                int size = 512;
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
                int[] pixels = new int[size * size];
                for (int yy = 0; yy < size; yy++) {
                    for (int xx = 0; xx < size; xx++) {
                        // Rows are filled in order: index yy*size+xx matches the stride of size
                        // that createBitmap assumes. BitMatrix.get takes x first, then y.
                        pixels[yy * size + xx] = matrix.get(xx, yy) ? Color.BLACK : Color.WHITE;
                    }
                }
                final Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
                getMainHandler().post(() -> imageView.setImageBitmap(bitmap));
            } catch (WriterException | IllegalArgumentException ex) {
                // Encoding failures, such as empty content or content too long for a QR code, are
                // only logged. The image view keeps whatever it showed before.
                ex.printStackTrace();
            }
        });
    }

    /** The most frequent colour of the bitmap, read from a small copy of it. */
    public static int dominantColor(Bitmap bitmap) {
        // A null bitmap gives TRANSPARENT, as does a bitmap with no pixel opaque enough to be
        // counted.
        if (bitmap == null) {
            return Color.TRANSPARENT;
        }
        // Scaling down to 24×24 caps the work at 576 pixels. With filter set to false, pixels are
        // sampled rather than blended, so no new in-between colours appear.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 24, 24, false);
        java.util.HashMap<Integer, Integer> counts = new java.util.HashMap<>();
        int best = Color.TRANSPARENT;
        int bestCount = 0;
        for (int yy = 0; yy < small.getHeight(); yy++) {
            for (int xx = 0; xx < small.getWidth(); xx++) {
                int pixel = small.getPixel(xx, yy);
                // Pixels with alpha below 128 are skipped, so transparent borders cannot win the
                // count.
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                // Close shades count as one colour.
                int key = Color.rgb(Color.red(pixel) & 0xF0, Color.green(pixel) & 0xF0, Color.blue(pixel) & 0xF0);
                // The key keeps the top four bits of each channel, giving 16 levels per channel; a
                // red of 0x9C falls into the 0x90 bucket. merge returns the bucket's new count.
                // The result is therefore a bucket colour, not necessarily a real pixel.
                int count = counts.merge(key, 1, Integer::sum);
                // Strictly greater, so on a tie the bucket that reached that count first stays the
                // answer.
                if (count > bestCount) {
                    bestCount = count;
                    best = key;
                }
            }
        }
        return best;
    }

    /** Default lookup of a single-element context: the element itself when the key is its own. */
    public static ContextElement getOfElement(ContextElement element, Object key) {
        // Keys are compared by identity (==), not equals, so a caller must pass the very same key
        // instance.
        return element.getKey() == key ? element : null;
    }

    /** Default removal from a single-element context. */
    public static ContextNode minusKeyOfElement(ContextElement element, Object key) {
        // Removing the element's own key leaves the empty context; any other key leaves the
        // element as it was.
        return element.getKey() == key ? EmptyContext.INSTANCE : element;
    }
}
