/*
 * Static helpers for analytics events, new ids, sharing, message bars and null checks. The
 * analytics calls only write Logcat lines under one tag. Every share method builds an ACTION_SEND
 * intent and hands it to choose, which wraps it in the system chooser and starts it. The message
 * bar helpers build the bar but leave showing it to the caller.
 */
package com.google.common.collect;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.galvator.libs.FrameworkApplication;

import java.util.UUID;

import messages.MessageBar;

/**
 * Analytics events (logged on the device only, nothing is sent), new ids, sharing, message bars and
 * the null checks of the converted Kotlin code.
 */
public final class b2_2 {
    /**
     * One Logcat tag for every analytics call, so filtering on it shows all the events together.
     */
    private static final String TAG = "Analytics";

    /**
     * All members are static, and the private constructor stops the class from being instantiated.
     */
    private b2_2() {
    }

    /** Starts the analytics log. */
    public static void startAnalytics() {
        Log.i(TAG, "analytics: events are logged locally only");
    }

    /** Logs an event. */
    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    /** Logs an event of a screen. */
    public static void logScreenEvent(String event, String screen) {
        Log.i(TAG, event + " screen=" + screen);
    }

    /** Logs an event with a value and a category. */
    public static void logEventValue(String event, String value, String category) {
        // Java string concatenation writes a null value or category as the text null instead of
        // failing.
        Log.i(TAG, event + " value=" + value + " category=" + category);
    }

    /** A new unique id. */
    public static String newId() {
        // A random version 4 UUID in its 36-character hyphenated form, so callers need no shared
        // counter.
        return UUID.randomUUID().toString();
    }

    /** Shares a link to the app. */
    public static void shareApp() {
        String packageName = FrameworkApplication.getAppContext().getPackageName();
        // No subject is set; the message is the Play Store details link for the app's own package
        // name.
        share(null, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /** Shares a tip by its in-app link. */
    public static void shareTip(String tipId, String title) {
        // The title is both the subject and the first line of the text, and the in-app tip link
        // with the id follows it.
        share(title, title + "\nmytreat://tip/" + tipId);
    }

    /** Shares an HTML text through the chooser. */
    public static void shareHtml(String subject, String html) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Apps that read only plain text get the styled rendering, while EXTRA_HTML_TEXT keeps the
        // raw markup for apps that take HTML.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        intent.putExtra(Intent.EXTRA_HTML_TEXT, html);
        choose(intent);
    }

    /** Shares a link with texts (the share sheet stands in for the Facebook share dialog). */
    public static void shareLink(String url, String... texts) {
        StringBuilder text = new StringBuilder();
        // Each text gets its own line and the url comes last: texts A and B with url u give A,
        // newline, B, newline, u. With no texts the message is just the url.
        for (String line : texts) {
            text.append(line).append('\n');
        }
        share(null, text.append(url).toString());
    }

    private static void share(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // A null subject leaves the extra out entirely, so no null subject is put into the intent.
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        choose(intent);
    }

    private static void choose(Intent intent) {
        // A null title lets the system show its default chooser heading.
        Intent chooser = Intent.createChooser(intent, null);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the context that starts an activity is not
        // itself an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FrameworkApplication.startActivitySafely(chooser);
    }

    /** A message bar on the activity in the given colours (0 keeps the bar's own); the caller shows it. */
    public static MessageBar messageBar(Activity activity, String message, int bgColorRes, int textColorRes) {
        // android.R.id.content is the framework container that holds the activity's own layout,
        // and the bar is made on it.
        View root = activity.findViewById(android.R.id.content);
        MessageBar bar = MessageBar.make(root, message, 0);
        // A resource id is never 0, so 0 means no colour was given and the bar keeps its own.
        if (bgColorRes != 0) {
            bar.view.setBackgroundColor(activity.getColor(bgColorRes));
        }
        if (textColorRes != 0) {
            bar.messageView.setTextColor(activity.getColor(textColorRes));
        }
        return bar;
    }

    /** A message bar on the current activity; the caller shows it. */
    public static MessageBar messageBarOnCurrent(String message) {
        return messageBar(FrameworkApplication.getCurrentActivity(), message, 0, 0);
    }

    /** Fails when a parameter declared non-null is null. */
    public static void e(Object value, String name) {
        // The message carries the parameter name, so the stack trace shows which argument was
        // null.
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /** Fails when an expression declared non-null is null. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Equality that allows nulls. */
    public static boolean a(Object first, Object second) {
        // Two nulls count as equal and a single null as unequal. Otherwise the first object's
        // equals decides, so an asymmetric equals makes the answer depend on argument order.
        return first == null ? second == null : first.equals(second);
    }
}
