package network;

import android.os.Bundle;

import app.coroutines.context.ContextFold;
import app.coroutines.context.ContextNode;
import app.coroutines.context.EmptyContext;

import com.galvator.libs.FrameworkApplication;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.annotation.Annotation;

import network.queue.RequestQueue;

/**
 * The app's request client and its shared JSON converter.
 *
 * Every request posts the Bundle's values as form fields to the URL (upload also sends the files
 * named in its second Bundle, as multipart) on a background thread, and the listener gets the reply
 * on the main thread, read the way its type expects (see NetworkRequest). The request methods'
 * several names all go to request(...). The priority may be any of the RequestPriority enums.
 *
 * The same name also holds the coroutine-context plus and the index checks of other code.
 */
public class RequestClient {
    private static final RequestClient INSTANCE = new RequestClient();
    private static Gson gson;

    protected RequestClient() {
    }

    // ---- requests

    /** Posts the fields of params to url; the reply goes to listener (may be null). */
    public static void request(String url, Bundle params, Enum<?> priority, Object listener) {
        upload(url, params, null, priority, listener);
    }

    /** Posts params with the files (key: form name, value: local path) as multipart. */
    public static void upload(String url, Bundle params, Bundle files, Enum<?> priority, Object listener) {
        RequestQueue.getInstance().addRequest(new NetworkRequest(url, params, files, RequestPriority.of(priority), listener));
    }

    public static void submit(String url, Bundle params, Enum<?> priority, Object listener) {
        request(url, params, priority, listener);
    }

    public static void fetch(String url, Bundle params, Enum<?> priority, Object listener) {
        request(url, params, priority, listener);
    }

    public static void fetchSingle(String url, Bundle params, Enum<?> priority, Object listener) {
        request(url, params, priority, listener);
    }

    public static void execute(String url, Bundle params, Enum<?> priority, Object listener) {
        request(url, params, priority, listener);
    }

    public static void postRequest(String url, Bundle params, Enum<?> priority, Object listener) {
        request(url, params, priority, listener);
    }

    public static void sendRequest(String url, Bundle params, Enum<?> priority, Object listener) {
        request(url, params, priority, listener);
    }

    public static void sendRequestForResult(String url, Bundle params, Enum<?> priority, Object listener) {
        request(url, params, priority, listener);
    }

    public static void sendObjectRequest(String url, Bundle params, Enum<?> priority, Object listener) {
        request(url, params, priority, listener);
    }

    public static void sendArrayRequest(String url, Bundle params, Enum<?> priority, Object listener) {
        request(url, params, priority, listener);
    }

    /** The file for a cached list reply, in the app's cache folder. */
    public static String getCachePath(String name) {
        return new File(FrameworkApplication.getAppContext().getCacheDir(), name).getPath();
    }

    // ---- JSON

    /** The shared Gson: fields marked NotSerialized are left out. */
    public static synchronized Gson gson() {
        if (gson == null) {
            gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    for (Annotation annotation : field.getAnnotations()) {
                        if (annotation.annotationType().getSimpleName().equals("NotSerialized")) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            }).create();
        }
        return gson;
    }

    public static RequestClient getInstance() {
        return INSTANCE;
    }

    public static RequestClient getGson() {
        return INSTANCE;
    }

    public static RequestClient getJsonConverter() {
        return INSTANCE;
    }

    public static RequestClient getJson() {
        return INSTANCE;
    }

    public static RequestClient getParser() {
        return INSTANCE;
    }

    public static RequestClient getSerializer() {
        return INSTANCE;
    }

    public Object fromJson(Class<?> type, String json) {
        return gson().fromJson(json, type);
    }

    public Object parse(Class<?> type, String json) {
        return fromJson(type, json);
    }

    public String toJson(Object value) {
        return gson().toJson(value);
    }

    /** An address as stored in the preferences and the profile: its JSON. */
    public String formatAddress(Object address) {
        return toJson(address);
    }

    // ---- image request options

    public static com.bumptech.glide.request.BaseRequestOptions avatarOptions() {
        return new com.bumptech.glide.request.BaseRequestOptions();
    }

    public static com.bumptech.glide.request.BaseRequestOptions defaultOptions() {
        return new com.bumptech.glide.request.BaseRequestOptions();
    }

    public static com.bumptech.glide.request.BaseRequestOptions imageSignature() {
        return new com.bumptech.glide.request.BaseRequestOptions();
    }

    // ---- coroutine context

    /** left plus right: right's elements replace left's under the same key. */
    public static ContextNode plus(ContextNode left, ContextNode right) {
        if (right == EmptyContext.INSTANCE) {
            return left;
        }
        return (ContextNode) right.fold(left, ContextFold.MINUS_KEY);
    }

    public static ContextNode plusContext(ContextNode left, ContextNode right) {
        return plus(left, right);
    }

    // ---- index checks

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of [0, " + size + ")");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") out of [0, " + size + "]");
        }
    }
}
