/*
 * Builds every app file path from the internal files folder, nested under the signed-in user's id,
 * and holds one mutable config shared by all callers. It also has small JSON, logging and task
 * helpers. Paths are worked out on each call, so they follow sign-in changes at once.
 */
package com.galvator.libs;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import util.concurrent.ListenableFutureTask;
import response.ResponseWrapper;

/**
 * The app's folders and files, and its config flags (defaults, replaced by the server's config at
 * login through LoginSession.applyConfig).
 */
public final class AppFiles {

    /** The config flags. */
    public static final class Config {
        /** App-open ad after login. */
        public boolean appOpenAdAfterLogin = true;
        /** Ads after a profile name change. */
        public boolean adsAfterNameChange = true;
        /** Ads after a first cloud upload. */
        public boolean adsAfterCloudUpload = true;
        /** An ad row after every feedAdInterval feed rows. */
        public int feedAdInterval = 5;
        /** Page size of the lists. */
        public int pageSize = 20;
        /** Most photos that can be selected. */
        public int maxSelectedPhotos = 10;
        /** Most photos shown in a preview. */
        public int maxPreviewPhotos = 4;
    }

    /**
     * One instance for the whole process; config() hands out this same object, so a change made
     * through it is seen by every reader.
     */
    private static final Config CONFIG = new Config();

    private AppFiles() {
    }

    public static Config config() {
        return CONFIG;
    }

    /**
     * The app's private internal files folder, which is the base of every path here.
     */
    private static String root() {
        return FrameworkApplication.getAppContext().getFilesDir().getPath();
    }

    /** The signed-in user's own folder; the shared root while nobody is signed in. */
    public static String userFolder() {
        String uid = AppStorage.getUserId();
        // Only a 36-character id counts as signed in: with id u the folder is root/users/u, while
        // an empty id falls back to root itself.
        return uid.length() == 36 ? AppStorage.joinPath(AppStorage.joinPath(root(), "users"), uid) : root();
    }

    /** The tips folder. */
    public static String tipsFolder() {
        return AppStorage.joinPath(userFolder(), "tips");
    }

    /** The photos folder. */
    public static String photosFolder() {
        return AppStorage.joinPath(userFolder(), "photos");
    }

    /** The profile folder (camera target for profile pictures). */
    public static String profileFolder() {
        return AppStorage.joinPath(userFolder(), "profile");
    }

    /** The local avatar file. */
    public static String avatarFile() {
        // avatar.jpg and banner.jpg sit side by side in the profile folder, and c_2 kind 17
        // deletes both.
        return AppStorage.joinPath(profileFolder(), "avatar.jpg");
    }

    /** The local banner file. */
    public static String bannerFile() {
        return AppStorage.joinPath(profileFolder(), "banner.jpg");
    }

    /** The saved event file of the event Uid. */
    public static String eventFile(String uid) {
        // Example: with user folder F, eventFile("e1") is F/events/e1.myt.
        return AppStorage.joinPath(AppStorage.joinPath(userFolder(), "events"), uid + ".myt");
    }

    /** The food photos folder of an event. */
    public static String foodPhotosFolder(String uid) {
        return AppStorage.joinPath(AppStorage.joinPath(photosFolder(), uid), "food");
    }

    /** The bill photos folder of an event. */
    public static String billPhotosFolder(String uid) {
        return AppStorage.joinPath(AppStorage.joinPath(photosFolder(), uid), "bill");
    }

    /** The review photos folder of an event. */
    public static String reviewPhotosFolder(String uid) {
        return AppStorage.joinPath(AppStorage.joinPath(photosFolder(), uid), "review");
    }

    /** The public photos folder of an event; a folder path given instead is that folder. */
    public static String publicPhotosFolder(String uidOrFolder) {
        // A value that starts with the path separator is taken as a full folder and returned as
        // is; any other value is treated as an event id.
        if (uidOrFolder.startsWith(File.separator)) {
            return uidOrFolder;
        }
        return AppStorage.joinPath(AppStorage.joinPath(photosFolder(), uidOrFolder), "public");
    }

    /** The JSON object as a map (nested objects and arrays stay JSON). */
    public static Map<String, Object> jsonToMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // JSONObject.NULL becomes a real null, so callers test for null rather than for the
            // JSON marker.
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }

    /** The items of the JSON array as text. */
    public static List<String> jsonToStrings(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            // Each item is turned into text with toString, so numbers become their digits and
            // nested objects become their JSON text.
            list.add(array.get(index).toString());
        }
        return list;
    }

    /** The events gateway's reply to a batch: logged only, since no event leaves the device. */
    public static void logGatewayReply(ResponseWrapper reply) {
        // reply.events must not be null, because its size is logged.
        Log.d("AppEvents", "gateway reply " + reply.code + " for " + reply.events.size() + " events");
    }

    /** Works out the task's value on the executor. */
    public static ListenableFutureTask submitTask(Callable<?> task, Executor executor) {
        // Returns at once while the executor runs the task; the value is read from the returned
        // future.
        ListenableFutureTask holder = new ListenableFutureTask(task);
        executor.execute(holder);
        return holder;
    }

    /** A value that is ready. */
    public static ListenableFutureTask readyFuture(Object value) {
        return ListenableFutureTask.of(value);
    }
}
