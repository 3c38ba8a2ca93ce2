/*
 * Holds process-wide static state and sets it up once when the process starts. The state is weak
 * references to the application context and the latest tracked activity, a shared four-thread
 * executor and a launch delay value. onCreate stores the application context and initializes
 * Joda-Time through AndroidX Startup. It then creates the app-open manager, registers the activity
 * tracker, fills every server address in AppUtils, builds the shared HTTP client, runs network
 * init, creates the memory cache and finally calls b2_2.startAnalytics. The static start helpers
 * all resolve a context through getAppContext, so onCreate or setCurrentActivity must have run
 * first; each builds an ACTION_MAIN intent and retries once with FLAG_ACTIVITY_NEW_TASK when the
 * first failure message names that flag.
 */
package com.galvator.libs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ads.AdUtils;
import ads.AppOpenManager;

import com.google.common.collect.b2_2;

import httpclient.ClientBuilder;
import httpclient.HttpCache;
import httpclient.HttpClientConfig;

import httputil.TimeoutUtil;

import androidx.startup.AppInitializer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import lifecycle.ActivityTracker;

import net.danlew.android.joda.JodaTimeInitializer;

import networking.ClientHolder;
import networking.MemoryCache;
import networking.NetworkInit;

import sdk.SdkBootstrap;

public class FrameworkApplication extends Application {

    /**
     * Set in onCreate to the application context, or by setCurrentActivity if still null; held
     * weakly, so this static reference does not keep the context from being collected.
     */
    public static WeakReference<Context> appContextRef;
    /**
     * Replaced on every setCurrentActivity call; getCurrentActivity reads it directly, so a
     * tracked activity must exist before that call.
     */
    public static WeakReference<Activity> activityRef;
    public static Class mainActivityClass;
    /**
     * threadExecutor below is this same pool under a second name, so work sent to either shares
     * the same four threads.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final ExecutorService threadExecutor = executor;
    public static long desiredLaunchDelay;
    public AppOpenManager appOpenManager;

    public static void setLaunchAppDesiredDelay(long delay) {
        desiredLaunchDelay = delay;
    }

    /**
     * Forwards to startActivityWithBundle; the bundle must not be null because its key set is
     * iterated.
     */
    public static void launchActivity(Bundle bundle, Class goToClass) {
        startActivityWithBundle(bundle, goToClass);
    }

    /**
     * Forwards with no varargs, so the started activity receives no data extra.
     */
    public static void openActivity(Class goToClass) {
        startActivityWithArgs(goToClass);
    }

    public static void trackActivity(Activity activity) {
        setCurrentActivity(activity);
    }

    /**
     * Prefers the application context and falls back to the tracked activity; after onCreate
     * appContextRef is always set, so the activity branch only matters before that. The result can
     * still be null once the referenced context has been collected.
     */
    public static Context getAppContext() {
        if (appContextRef == null && activityRef == null) {
            return getCurrentActivity();
        }
        return appContextRef != null ? appContextRef.get() : activityRef.get();
    }

    public static Activity getCurrentActivity() {
        return activityRef.get();
    }

    /**
     * Start failures are caught: only when the message mentions FLAG_ACTIVITY_NEW_TASK is the flag
     * added and the start retried, and a failing retry is printed rather than thrown.
     */
    public static void startActivitySafely(Intent intent) {
        Context appContext = getAppContext();
        try {
            appContext.startActivity(intent);
        } catch (Exception e) {
            if (e.getMessage() != null && e.getMessage().contains("FLAG_ACTIVITY_NEW_TASK")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    appContext.startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * The application context is taken from the activity only when none is stored yet, so after
     * onCreate this call just swaps the activity reference.
     */
    public static void setCurrentActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        if (appContextRef == null) {
            appContextRef = new WeakReference<>(activityRef.get().getApplicationContext());
        }
    }

    /**
     * Copies each bundle entry by its runtime type: ArrayList values go in as string lists,
     * Integer, Long and Boolean keep their type, and any other value is read with getString, so a
     * Float entry arrives as a null string extra.
     */
    public static void startActivityWithBundle(Bundle bundle, Class goToClass) {
        Context appContext = getAppContext();
        Intent intent = new Intent(appContext, goToClass);
        intent.setAction(Intent.ACTION_MAIN);
        for (String key : bundle.keySet()) {
            if (bundle.get(key) instanceof ArrayList) {
                intent.putStringArrayListExtra(key, bundle.getStringArrayList(key));
            } else if (bundle.get(key) instanceof Integer) {
                intent.putExtra(key, bundle.getInt(key));
            } else if (bundle.get(key) instanceof Long) {
                intent.putExtra(key, bundle.getLong(key));
            } else if (bundle.get(key) instanceof Boolean) {
                intent.putExtra(key, bundle.getBoolean(key));
            } else {
                intent.putExtra(key, bundle.getString(key));
            }
        }
        // Here the retry sits outside any try, so a second failure propagates to the caller, while
        // failures whose message lacks the flag name are caught and ignored.
        try {
            appContext.startActivity(intent);
        } catch (Exception e) {
            if (e.getMessage() != null && e.getMessage().contains("FLAG_ACTIVITY_NEW_TASK")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        }
    }


    /**
     * One value is stored under the key data, an even count is read as key-value pairs (for
     * example "id","7","tab","2" gives extras id=7 and tab=2), and any other odd count above one
     * adds no extras.
     */
    public static void startActivityWithArgs(Class goToClass, String... objs) {
        if (objs.length > 0) {
            String first = objs[0];
        }
        Context appContext = getAppContext();
        Intent intent = new Intent(appContext, goToClass);
        intent.setAction(Intent.ACTION_MAIN);
        if (objs.length > 0) {
            if (objs.length == 1) {
                intent.putExtra("data", objs[0]);
            } else if (objs.length % 2 == 0) {
                for (int i = 0; i < objs.length; i += 2) {
                    intent.putExtra(objs[i], objs[i + 1]);
                }
            }
        }
        // The original exception is printed in every case, and a failing retry propagates because
        // it is outside a try.
        try {
            appContext.startActivity(intent);
        } catch (Exception e) {
            if (e.getMessage() != null && e.getMessage().contains("FLAG_ACTIVITY_NEW_TASK")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
            e.printStackTrace();
        }
    }

    /**
     * Same argument rules as startActivityWithArgs, but the intent also carries CATEGORY_LAUNCHER;
     * the exception is printed before the retry, and a failing retry propagates.
     */
    public static void startLauncherActivity(Class goToClass, String... objs) {
        Context appContext = getAppContext();
        Intent intent = new Intent(appContext, goToClass);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (objs.length > 0) {
            if (objs.length == 1) {
                intent.putExtra("data", objs[0]);
            } else if (objs.length % 2 == 0) {
                for (int i = 0; i < objs.length; i += 2) {
                    intent.putExtra(objs[i], objs[i + 1]);
                }
            }
        }
        try {
            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getMessage() != null && e.getMessage().contains("FLAG_ACTIVITY_NEW_TASK")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        }
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        // Stored first because getAppContext and the client setup below both read this reference.
        appContextRef = new WeakReference<>(getApplicationContext());
        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer.class);
        int move = AdUtils.mode;
        // >>> AOA Init
        this.appOpenManager = new AppOpenManager(this);
        // <<< AOA Init
        if (ActivityTracker.instance == null) {
            // Registered only when no tracker exists yet, so one ActivityTracker instance receives
            // the lifecycle callbacks.
            registerActivityLifecycleCallbacks(ActivityTracker.instance = new ActivityTracker());
        }
        //initialize API urls
        AppUtils.serverUrl = System.getProperty("app.server", "https://treat.example/");
        // Each address below is built by appending to the one before, so changing serverUrl moves
        // every derived API, photo, user and invite address with it.
        AppUtils.apiUrl = AppUtils.serverUrl + "api/";
        AppUtils.authUrl = AppUtils.apiUrl + "auth.php";
        AppUtils.profileUrl = AppUtils.apiUrl + "prf.php";
        AppUtils.eventUrl = AppUtils.apiUrl + "event.php";
        AppUtils.photoUrl = AppUtils.apiUrl + "photo.php";
        AppUtils.liveUrl = AppUtils.apiUrl + "live.php";
        AppUtils.followUrl = AppUtils.apiUrl + "follow.php";
        AppUtils.chatUrl = AppUtils.apiUrl + "chat.php";
        AppUtils.photosUrl = AppUtils.serverUrl + "photos/";
        AppUtils.userPhotosUrl = AppUtils.serverUrl + "users/";
        AppUtils.usersUrl = AppUtils.serverUrl + "users/";
        AppUtils.inviteUrl = AppUtils.serverUrl + "invite/";
        // Reads the same system property as serverUrl with a different default, so when that
        // property is set the tip and help addresses share the main server's base.
        AppUtils.tipsServerUrl = System.getProperty("app.server", "https://velridor.example/");
        AppUtils.tipsUrl = AppUtils.tipsServerUrl + "api/tips.php";
        AppUtils.accountUrl = AppUtils.tipsServerUrl + "account";
        AppUtils.tipProfileUrl = AppUtils.tipsServerUrl + "api/tip.prf.php";
        AppUtils.helpPageUrl = System.getProperty("app.server", "https://home.example/") + "iha/index.php";
        //
        new SdkBootstrap();
        //initialize client with a 10 MB disk cache
        Context context = appContextRef.get().getApplicationContext();
        HttpClientConfig previousClient = ClientHolder.client;
        ClientBuilder builder = new ClientBuilder(new HttpClientConfig());
        // The cache directory cache_an sits under the app's cache dir, which Android may clear
        // when storage runs low.
        builder.cache = new HttpCache(new File(context.getCacheDir(), "cache_an"), 10485760);
        builder.internalCache = null;
        TimeUnit unit = TimeUnit.SECONDS;
        // All three timeouts take one value from TimeoutUtil for the unit SECONDS; the amount
        // itself is decided there.
        builder.connectTimeout = TimeoutUtil.timeoutMillis(unit);
        builder.readTimeout = TimeoutUtil.timeoutMillis(unit);
        builder.writeTimeout = TimeoutUtil.timeoutMillis(unit);
        // The new client is assigned before NetworkInit.init is called.
        ClientHolder.client = new HttpClientConfig(builder);
        //init network
        NetworkInit.init();
        //init cache
        if (MemoryCache.instance == null) {
            // The second check inside the class lock skips creation when another thread has set
            // the instance meanwhile; a non-positive maxSize aborts startup with
            // IllegalArgumentException.
            synchronized (MemoryCache.class) {
                if (MemoryCache.instance == null) {
                    if (MemoryCache.maxSize <= 0) {
                        throw new IllegalArgumentException("maxSize <= 0");
                    }
                    new LinkedHashMap<>(0, 0.75F, true);
                    MemoryCache.instance = new MemoryCache();
                }
            }
        }
        b2_2.startAnalytics();
    }

    @Override
    public final void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
    }

}
