/*
 * Wraps the one private SharedPreferences file that holds the signed-in user's id, number, name
 * and token, plus the currency and language choices. It also gathers stateless helpers for
 * bundles, text, colours and files. The file helpers log I/O failures instead of throwing, so
 * callers must check the results themselves. loadSavedTips fills a tip list from the tips folder
 * that AppFiles builds.
 */
package com.galvator.libs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvator.tipcalculator.velridor.object.TipListItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The signed-in user's stored ids and token, the app preferences, bundle and file helpers.
 */
public final class AppStorage {
    private static final String TAG = "AppStorage";
    private static final String PREFS = "app_prefs";
    /**
     * These key strings are the names stored on the device; changing one makes any value saved
     * under the old name unreadable.
     */
    private static final String KEY_USER_ID = "bj";
    private static final String KEY_ID_NO = "bjn";
    private static final String KEY_NAME = "bnm";
    private static final String KEY_TOKEN = "btk";
    private static final String KEY_TOKEN_EXPIRY = "btx";
    private static final String KEY_CURRENCY = "bbe";
    private static final String KEY_EVENT_CURRENCY = "bbgicu";
    private static final String KEY_LANGUAGE = "bbl";

    private AppStorage() {
    }

    /** The app's one preference store, shared with the CommonUtils helpers. */
    public static SharedPreferences preferences() {
        // Looked up on every call; each setter here writes through apply, which updates the
        // in-memory values at once and saves to disk in the background.
        return FrameworkApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The signed-in user's id (36 characters when set). */
    public static String getUserId() {
        // Empty when nobody is signed in; AppFiles.userFolder treats only a 36-character value as
        // signed in.
        return preferences().getString(KEY_USER_ID, "");
    }

    /** The signed-in user's id number. */
    public static int getIdNo() {
        return preferences().getInt(KEY_ID_NO, 0);
    }

    public static void setIdNo(int idNo) {
        preferences().edit().putInt(KEY_ID_NO, idNo).apply();
    }

    /** The user's display name. */
    public static String getUserName() {
        return preferences().getString(KEY_NAME, "");
    }

    public static void setUserName(String name) {
        preferences().edit().putString(KEY_NAME, name).apply();
    }

    /** Stores the auth token. */
    public static void setToken(String token) {
        preferences().edit().putString(KEY_TOKEN, token).apply();
    }

    /** Stores the token expiry. */
    public static void setTokenExpiry(int expiry) {
        preferences().edit().putInt(KEY_TOKEN_EXPIRY, expiry).apply();
    }

    /** The chosen currency symbol, "-" when none is chosen. */
    public static String getCurrency() {
        // The "-" default marks that no currency was chosen; getCurrencyUnit turns it into empty
        // text.
        return preferences().getString(KEY_CURRENCY, "-");
    }

    /** The currency unit shown beside amounts: the last event currency, else the chosen one. */
    public static String getCurrencyUnit() {
        String currency = getCurrency();
        // A stored event currency always wins. Otherwise the chosen currency is used: "€" stays
        // "€", while "-" gives empty text.
        return preferences().getString(KEY_EVENT_CURRENCY, currency.equals("-") ? "" : currency);
    }

    /** The chosen language code, "-" for the device language. */
    public static String getLanguage() {
        return preferences().getString(KEY_LANGUAGE, "-");
    }

    /** A bundle value as text, or the default when the key is missing. */
    public static String bundleString(Bundle bundle, String key, String def) {
        // A null bundle or a missing key gives the default; any other value is turned into text,
        // so an int 5 becomes "5".
        Object value = bundle == null ? null : bundle.get(key);
        return value == null ? def : String.valueOf(value);
    }

    /** A bundle value as text, or null when the key is missing. */
    public static String bundleString(Bundle bundle, String key) {
        return bundleString(bundle, key, null);
    }

    /** A bundle value as an int (numbers and numeric text), or the default. */
    public static int bundleInt(Bundle bundle, String key, int def) {
        Object value = bundle == null ? null : bundle.get(key);
        // Numbers are truncated by intValue, so 2.9 gives 2. Text is trimmed before parsing, so "
        // 12 " gives 12 and "abc" gives the default.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? def : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A bundle value as a boolean ("true" text counts). */
    public static boolean bundleBoolean(Bundle bundle, String key) {
        Object value = bundle == null ? null : bundle.get(key);
        // Text counts as true only when it reads true, ignoring case, as "TRUE" does; any other
        // text, and a missing key, gives false.
        return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString());
    }

    /** Logs the extras of an intent. */
    public static void logExtras(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            Log.d(TAG, key + " = " + bundle.get(key));
        }
    }

    /** A map value, or the default when the key is missing. */
    public static String mapValue(String key, String def, Map<String, String> map) {
        String value = map == null ? null : map.get(key);
        return value == null ? def : value;
    }

    /** Plain message text made ready for HTML display (line breaks kept). */
    public static String toHtml(String text) {
        // CRLF pairs are collapsed first so that each one becomes a single <br>; replacing lone
        // newlines first would leave a stray carriage return. So "a\r\nb" gives "a<br>b", and null
        // gives empty text.
        return text == null ? "" : text.replace("\r\n", "\n").replace("\n", "<br>");
    }

    /** Same as toHtml, for dialog messages. */
    public static String toDialogHtml(String text) {
        return toHtml(text);
    }

    /** The location text encoded for a request parameter. */
    public static String encodeLocation(String location) {
        // The UTF-8 bytes are Base64 encoded with the URL-safe alphabet, which uses - and _ in
        // place of + and /, and with no line breaks; padding = signs are kept.
        return Base64.encodeToString(location.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /** Hides the soft keyboard shown for the view. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Focus is cleared even when no input method manager is found.
        view.clearFocus();
    }

    /** A theme colour attribute of the context, or the default. */
    public static int themeColor(Context context, int attr, int def) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, def);
        } finally {
            // The typed array is recycled in finally, even when reading the colour throws.
            array.recycle();
        }
    }

    /** The overlay colour, at its alpha times the factor, laid over the background colour. */
    public static int blendColor(int background, float factor, int overlay) {
        // Example: opaque white over black with factor 0.5 gives alpha 0.5, and each channel is
        // round(127.5) = 128; the result keeps the background's own alpha.
        float alpha = Color.alpha(overlay) / 255f * factor;
        int r = Math.round(Color.red(overlay) * alpha + Color.red(background) * (1 - alpha));
        int g = Math.round(Color.green(overlay) * alpha + Color.green(background) * (1 - alpha));
        int b = Math.round(Color.blue(overlay) * alpha + Color.blue(background) * (1 - alpha));
        return Color.argb(Color.alpha(background), r, g, b);
    }

    /** Joins a folder (or URL) and a name as text, with one "/" between them. */
    public static String joinPath(String dir, String name) {
        // Example: "a/" and "b" give "a/b", and so do "a" and "b"; only the end of the folder is
        // checked, so a name that starts with "/" gives a double slash.
        return dir.endsWith("/") ? dir + name : dir + "/" + name;
    }

    /** True when the file or folder exists. */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes the file (or folder with its content). */
    public static void deletePath(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children are deleted first because a folder must be empty before it can be deleted, and
        // the results of delete are not checked.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Reads a text file; an unreadable file gives empty text. */
    public static StringBuffer readText(String path, String charset) {
        StringBuffer text = new StringBuffer();
        // An unknown charset name throws an unchecked exception that is not caught here; I/O
        // failures are logged and the text read so far is returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), Charset.forName(charset)))) {
            char[] buffer = new char[4096];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = reader.read(buffer)) > 0) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "read " + path + ": " + e);
        }
        return text;
    }

    /** Writes (or appends) text to a file, making its folders. */
    public static void writeText(String path, String text, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            // Missing parent folders are made first. A write failure is logged, not thrown, and
            // append chooses between adding to the file and replacing it.
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            Log.w(TAG, "write " + path + ": " + e);
        }
    }

    /** Copies a folder with its content; a missing source copies nothing. */
    public static void copyFolder(String from, String to) {
        File source = new File(from);
        File[] children = source.listFiles();
        // A missing source or a plain file gives null here, so nothing is copied and no target
        // folder is made.
        if (children == null) {
            return;
        }
        new File(to).mkdirs();
        for (File child : children) {
            String target = joinPath(to, child.getName());
            if (child.isDirectory()) {
                copyFolder(child.getPath(), target);
            } else {
                try (InputStream in = new FileInputStream(child)) {
                    // A file that fails to copy is logged and skipped, and the rest of the folder
                    // is still copied.
                    copyStream(in, target);
                } catch (IOException ex) {
                    Log.w(TAG, "copy " + child + ": " + ex);
                }
            }
        }
    }

    /** Copies the stream into the file and closes the stream; a read or write failure is logged. */
    public static void copyStream(InputStream in, String destPath) throws FileNotFoundException {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Opening the destination can throw FileNotFoundException to the caller. Once it is open,
        // the try block closes both streams, and read or write failures are only logged.
        OutputStream out = new FileOutputStream(dest);
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                output.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "copy to " + destPath + ": " + e);
        }
    }

    /** A file path holding the content of the uri: its own path for files, else a cached copy. */
    public static String pathOfUri(Context context, Uri uri) {
        // file URIs and URIs with no scheme already name a path, so they are returned as is.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // The cache name comes from the URI's hash, so picking the same URI again overwrites the
        // same copy; different URIs whose hashes match share a name.
        File copy = new File(context.getCacheDir(), "picked_" + Math.abs(uri.toString().hashCode()));
        try {
            copyStream(context.getContentResolver().openInputStream(uri), copy.getPath());
        } catch (IOException | NullPointerException | SecurityException e) {
            Log.w(TAG, "read " + uri + ": " + e);
        }
        // The copy path is returned even when copying failed, so it may name a missing or partial
        // file.
        return copy.getPath();
    }

    /** Adds the paths of the files in the folder, by name. */
    public static void addFolderFiles(String dir, ArrayList<String> out) {
        // Only plain files are kept, sorted by path; a missing folder adds nothing.
        File[] files = new File(dir).listFiles(File::isFile);
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            out.add(file.getPath());
        }
    }

    /** Adds the paths of the device photos in the album (MediaStore bucket) of that name, or in the folder at that path. */
    public static void addAlbumPhotos(String album, ArrayList<String> out) {
        // A value that starts with the path separator is read as a folder, the same rule
        // AppFiles.publicPhotosFolder uses.
        if (album.startsWith(File.separator)) {
            addFolderFiles(album, out);
            return;
        }
        String[] columns = {MediaStore.Images.Media.DATA};
        // Adds the photos of the named album, newest first by date added; a query failure is
        // logged, and whatever was already added stays in the list.
        try (Cursor cursor = FrameworkApplication.getAppContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", new String[]{album},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                out.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "album " + album + ": " + e);
        }
    }

    /**
     * Fills the list with the tips saved on the device (unreadable files are left out). The panel's
     * refresh and load tasks may run at once on the shared executor, so fills take turns.
     */
    public static synchronized void loadSavedTips(ArrayList<Object> items) {
        // The list is cleared first, so a missing tips folder leaves it empty; the lock is on
        // AppStorage.class, and no other method here takes it.
        items.clear();
        String[] names = new File(AppFiles.tipsFolder()).list(new TipFileFilter(9));
        if (names == null) {
            return;
        }
        // Files are read in name order; a file whose JSON fails to parse with a runtime exception
        // is logged and left out.
        Arrays.sort(names);
        for (String name : names) {
            try {
                items.add(TipListItem.fromJson(readText(joinPath(AppFiles.tipsFolder(), name), "utf8").toString()));
            } catch (RuntimeException ex) {
                Log.w(TAG, "tip " + name + ": " + ex);
            }
        }
    }
}
