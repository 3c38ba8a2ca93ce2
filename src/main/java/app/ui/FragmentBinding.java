/*
 * Packs several unrelated structures into one class: eight Object fields are read differently
 * depending on kind, which each constructor or factory sets once. The view-binding factories
 * inflate or bind a layout and report the first missing child by its resource name. Other
 * constructors hold calendar styles, database helpers, a per-type media factory cache or a
 * provider graph. For signal collection, create builds a kind 7 binding whose septenary and paint
 * fields become futures, and collectBasics and collectDetails read those futures through their own
 * secondary field without blocking. Every method casts fields to the types one kind stores, so
 * each method must be called on a binding of the matching kind.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.room.DataStore;

import com.galvator.libs.AppFiles;
import com.google.android.exoplayer2.source.dash.DashMediaSource$Factory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$Factory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource$Factory;
import com.google.android.gms.internal.ads.Provider;
import com.google.android.gms.internal.ads.AdLoader;
import com.google.android.gms.internal.ads.NetworkMonitor;
import com.google.android.gms.internal.ads.fc0;
import com.google.android.gms.internal.ads.km0;
import com.google.android.gms.internal.ads.ValueHolder;
import com.google.android.gms.internal.ads.PingCallback;
import com.google.android.gms.internal.ads.nz;
import com.google.android.gms.internal.ads.SignalHandler;
import com.google.android.gms.internal.ads.PingUtil;
import com.google.android.gms.internal.ads.SignalSettings;
import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.rq0;
import com.google.android.gms.internal.ads.SignalTask;
import com.google.android.gms.internal.ads.DetailSignalSource;
import com.google.android.gms.internal.ads.VideoStats;
import com.google.android.gms.internal.ads.SignalFutureListener;
import com.google.android.gms.internal.ads.BasicSignalSource;
import com.google.android.gms.internal.ads.DoubleCheck;
import com.google.android.gms.internal.ads.SignalSource;
import com.google.android.gms.internal.ads.RequestTimings;
import com.google.android.gms.internal.ads.StateListAnimatorTuple;
import com.google.android.gms.internal.ads.y61;
import com.google.android.gms.internal.ads.InstanceFactory;
import com.google.android.gms.internal.ads.ParentComponent;
import com.google.android.gms.internal.ads.DeviceSignals;
import com.google.android.gms.internal.ads.NativeAdOptions;
import com.galvator.libs.BundleUtils;
import com.google.android.material.datepicker.k_2;
import com.galvator.tipcalculator.R;

import com.google.android.exoplayer2.source.FactoryClassSupplier;

import com.google.android.exoplayer2.source.MediaSourceFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import util.concurrent.ListenableFutureTask;

import com.google.android.material.datepicker.Styleables;

import com.google.android.material.datepicker.CalendarItemStyle;

import app.favorites.EntryDeleter;
import app.favorites.EntryInserter;
import app.favorites.EntryUpdater;
import app.reflect.ThemeAttributes;

import views.SearchBarBinding;

import ads.CommonUtils;

import com.google.android.gms.ads.AdLoaderBuilder;
import com.google.android.gms.ads.internal.client.ClientSingleton;
import com.google.android.gms.ads.internal.client.ServiceHub;

import ads.loader.ColorResources;

/**
 * Holds one of several merged structures; {@code kind} tells which one the fields describe.
 */
public final class FragmentBinding {
    /**
     * Values set in this document are 0, 2, 3, 6, 7 and 8 from the dedicated constructors, 10 from
     * bind and 11 from inflate; the general constructor stores whatever it is given. No method
     * checks kind except getRoot, and getRoot casts the same field in every branch.
     */
    public final int kind;
    /**
     * The meaning and type of this field and of the seven fields after it depend on kind. For
     * example, primary holds a Context for kind 7, a DataStore for kind 0 and the root
     * ConstraintLayout for kinds 10 and 11.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;
    public Object senary;
    public Object septenary;
    /**
     * Holds a Paint only for kind 8. Other kinds store an EntryDeleter, a ListenableFutureTask, a
     * Provider or a bound view here, and kind 2 and kind 3 leave it null.
     */
    public Object paint;

    /**
     * Kind 8: resolves the calendar style attribute from the theme and opens it as a TypedArray.
     * It builds seven CalendarItemStyle objects from resource ids at fixed indices. When an index
     * is absent, getResourceId returns the default 0, and that value is passed on to
     * CalendarItemStyle.create.
     */
    public FragmentBinding(Context context) {
        this.kind = 8;
        // The data of the resolved attribute is used as the style resource. The returned
        // TypedArray must be recycled once reading is done, which happens at the end of this
        // constructor.
        TypedArray attributes = context.obtainStyledAttributes(ThemeAttributes.resolveAttribute(context,
                k_2.class.getCanonicalName(), R.attr.materialCalendarStyle).data, Styleables.materialCalendar);
        this.primary = CalendarItemStyle.create(context, attributes.getResourceId(4, 0));
        this.septenary = CalendarItemStyle.create(context, attributes.getResourceId(2, 0));
        this.secondary = CalendarItemStyle.create(context, attributes.getResourceId(3, 0));
        this.tertiary = CalendarItemStyle.create(context, attributes.getResourceId(5, 0));
        // The color list is read from the same TypedArray before it is recycled. Only its default
        // color is used, and it is applied to the Paint below.
        ColorStateList colors = ColorResources.getColorStateList(context, attributes, 7);
        this.quaternary = CalendarItemStyle.create(context, attributes.getResourceId(9, 0));
        this.quinary = CalendarItemStyle.create(context, attributes.getResourceId(8, 0));
        this.senary = CalendarItemStyle.create(context, attributes.getResourceId(10, 0));
        Paint linePaint = new Paint();
        this.paint = linePaint;
        linePaint.setColor(colors.getDefaultColor());
        // Recycling comes last because TypedArray values cannot be read after recycle, so any new
        // attribute read must be placed above this line.
        attributes.recycle();
    }

    /**
     * Kind 0: primary keeps the database, and the other seven fields each hold one helper built on
     * that same instance. The integer argument tells the variants of one helper class apart:
     * inserters 0 and 1, updaters 0 and 1, and deleters 0 to 2.
     */
    public FragmentBinding(DataStore database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new EntryInserter(database, 0);
        this.tertiary = new EntryInserter(database, 1);
        this.quaternary = new EntryUpdater(database, 0);
        this.quinary = new EntryUpdater(database, 1);
        this.senary = new EntryDeleter(database, 0);
        this.septenary = new EntryDeleter(database, 1);
        this.paint = new EntryDeleter(database, 2);
    }

    /**
     * Builds the kind 7 holder with new detail and basic signal sources, then starts the two
     * futures that collectDetails and collectBasics poll. septenary and paint stay null until this
     * method assigns them, so a kind 7 binding made directly with the constructor cannot be used
     * as a source for those methods.
     */
    public static FragmentBinding create(Context context, ExecutorService executorService, SignalHandler handler, SignalSettings settings) {
        FragmentBinding binding = new FragmentBinding(context, executorService, handler, settings, new DetailSignalSource(), new BasicSignalSource());
        ListenableFutureTask detailFuture;
        // Here quaternary is the SignalSettings passed in. Its gatherDetailsOffThread flag decides
        // whether the detail value is gathered on the executor or taken from quinary's
        // collectSignals() at once on the calling thread.
        if (((SignalSettings) binding.quaternary).gatherDetailsOffThread) {
            // SignalTask 0 runs on the executor held in secondary. The listener is added with that
            // same executor, so it also runs there once the future completes.
            detailFuture = AppFiles.submitTask(new SignalTask(binding, 0), (Executor) binding.secondary);
            SignalFutureListener detailListener = new SignalFutureListener(25, binding);
            detailFuture.addListener((Executor) binding.secondary, detailListener);
        } else {
            detailFuture = AppFiles.readyFuture(((SignalSource) binding.quinary).collectSignals());
        }
        // The detail future is stored in septenary in both branches. When the flag is off, it is
        // already complete, so collectDetails reads its value at once.
        binding.septenary = detailFuture;
        // Unlike the detail future, the basic future is submitted to the executor on every call,
        // whatever the settings flag says.
        ListenableFutureTask basicFuture = AppFiles.submitTask(new SignalTask(binding, 1), (Executor) binding.secondary);
        SignalFutureListener basicListener = new SignalFutureListener(25, binding);
        basicFuture.addListener((Executor) binding.secondary, basicListener);
        binding.paint = basicFuture;
        return binding;
    }

    /**
     * build is called with the context and false, and its result is cast to AdLoader. A different
     * return type would fail here with ClassCastException.
     */
    public static AdLoader createAdLoader(Context context, NativeAdOptions options) {
        return (AdLoader) new AdLoaderBuilder(context, options).build(context, false);
    }

    /**
     * Sends one ping whose bundle carries action "no_ads_fallback" and the given flow. The ping is
     * tagged with the SDK version from the singleton's config, and the singleton's PingUtil is
     * wrapped in the callback.
     */
    public static void showNoAdsFallback(Context context, String flow) {
        Bundle bundle = BundleUtils.bundleOf("action", "no_ads_fallback", "flow", flow);
        // Reads the static instance directly. If it is not yet set, the following field access
        // throws NullPointerException before any ping is sent.
        ClientSingleton handler = ClientSingleton.instance;
        PingUtil util = handler.util;
        String version = handler.config.sdkVersion;
        PingUtil.sendPing(context, version, bundle, new PingCallback(7, util));
    }

    /**
     * Inflates fragment_live_child with no parent and then looks up each required child in a fixed
     * order. Two variables record the id currently being searched: missingId for children of the
     * root and appBarMissingId for children of the app bar. Whichever one was set last names the
     * view in the thrown exception.
     */
    public static FragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root has no layout parameters
        // from a container; the caller attaches it.
        View inflate = inflater.inflate(R.layout.fragment_live_child, null, false);
        int missingId = R.id.app_bar;
        View appBar = androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
        if (appBar != null) {
            int appBarMissingId = R.id.back;
            ImageView back = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(appBar, appBarMissingId);
            if (back != null) {
                appBarMissingId = R.id.create_qrCode;
                ImageView createQrCode = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(appBar, appBarMissingId);
                if (createQrCode != null) {
                    appBarMissingId = R.id.etSearchText;
                    EditText searchText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(appBar, appBarMissingId);
                    if (searchText != null) {
                        appBarMissingId = R.id.tvMyTreatFor;
                        TextView myTreatFor = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(appBar, appBarMissingId);
                        if (myTreatFor != null) {
                            // The four app bar children are gathered into a nested binding first,
                            // and the root-level lookups continue only after that succeeds.
                            SearchBarBinding appBarBinding = new SearchBarBinding((ConstraintLayout) appBar, back, createQrCode, searchText, myTreatFor, 11);
                            missingId = R.id.box_empty;
                            RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                            if (relativeLayout != null) {
                                missingId = R.id.loading;
                                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                if (contentLoadingProgressBar != null) {
                                    missingId = R.id.rvLiveList;
                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                    if (recyclerView != null) {
                                        missingId = R.id.swipeToRefresh;
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                        if (swipeRefreshLayout != null) {
                                            missingId = R.id.title;
                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                            if (textView != null) {
                                                missingId = R.id.tv_empty;
                                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                                if (textView2 != null) {
                                                    // The result is kind 11. primary is the root,
                                                    // secondary is the app bar binding, and the
                                                    // remaining fields hold the empty box, loader, list,
                                                    // refresh layout, title and empty text in that
                                                    // order.
                                                    return new FragmentBinding((ConstraintLayout) inflate, appBarBinding, relativeLayout, contentLoadingProgressBar, recyclerView, swipeRefreshLayout, textView, textView2, 11);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a root child after the app bar is absent. missingId
                            // then holds that child's id, for example R.id.loading if the progress
                            // bar lookup returned null.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                        }
                    }
                }
            }
            // Reached when one of the four app bar children is missing. The name is resolved
            // through the app bar's resources, using the last id assigned to appBarMissingId.
            throw new NullPointerException("Missing required view with ID: ".concat(appBar.getResources().getResourceName(appBarMissingId)));
        }
        // Reached only when the app bar itself is absent, so missingId is still R.id.app_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Binds seven children of an already inflated view, searching in declaration order and
     * stopping at the first null. The view must be a ConstraintLayout, because it is cast to one
     * when the binding is built.
     */
    public static FragmentBinding bind(View view) {
        int missingId = R.id.author;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
        if (textView != null) {
            missingId = R.id.cover;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (imageView != null) {
                missingId = R.id.imageView;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                if (imageView2 != null) {
                    missingId = R.id.mediaContainer;
                    FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                    if (frameLayout != null) {
                        missingId = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                        if (progressBar != null) {
                            missingId = R.id.title;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                            if (textView2 != null) {
                                missingId = R.id.volume;
                                ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                                if (imageView3 != null) {
                                    // The result is kind 10, with the root in primary and the
                                    // seven children following in lookup order.
                                    return new FragmentBinding((ConstraintLayout) view, textView, imageView, imageView2, frameLayout, progressBar, textView2, imageView3, 10);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id searched, so the message names the first missing child. For
        // example, it names R.id.author when even the first lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Kind 7: stores the inputs that create reads back through casts. quaternary must be the
     * SignalSettings, quinary the detail source and senary the basic source; septenary and paint
     * are filled in later by create.
     */
    public FragmentBinding(Context context, ExecutorService executorService, SignalHandler handler, SignalSettings settings, DetailSignalSource detailProvider, BasicSignalSource basicProvider) {
        this.kind = 7;
        this.primary = context;
        this.secondary = executorService;
        this.tertiary = handler;
        this.quaternary = settings;
        this.quinary = detailProvider;
        this.senary = basicProvider;
    }

    /**
     * Every branch returns primary cast to ConstraintLayout, so the result is meaningful only for
     * kinds whose primary is the root view, such as 10 and 11. For kinds storing other objects
     * there, the cast fails.
     */
    public final ConstraintLayout getRoot() {
        switch (this.kind) {
            case 10:
                return (ConstraintLayout) this.primary;
            case 11:
                return (ConstraintLayout) this.primary;
            default:
                return (ConstraintLayout) this.primary;
            case 13:
                return (ConstraintLayout) this.primary;
            case 14:
                return (ConstraintLayout) this.primary;
        }
    }

    // Caches the holder per media type; a type without a holder is cached as null.
    public final com.google.android.exoplayer2.source.FactorySupplier createFactory(int type) {
        // containsKey is checked instead of testing get() for null, so a type already resolved to
        // no holder comes back as null from the cache instead of being built again.
        if (((Map) this.secondary).containsKey(type)) {
            return (com.google.android.exoplayer2.source.FactorySupplier) ((Map) this.secondary).get(type);
        }
        // The same data source factory is handed to the holders for types 0, 1, 2 and 4. Type 3 is
        // built without it.
        com.google.android.exoplayer2.upstream.DataSourceFactory dataSourceFactory = (com.google.android.exoplayer2.upstream.DataSourceFactory) this.quinary;
        com.google.android.exoplayer2.source.FactorySupplier holder = null;
        ClassNotFoundException error;
        // Type 0 maps to DASH, 1 to SmoothStreaming, 2 to HLS and 3 to RTSP. Type 4 builds its
        // holder from this binding. Any other type matches no case, leaves holder null and is
        // still cached.
        switch (type) {
            case 0:
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // asSubclass checks at run time that the factory class extends
                    // MediaSourceFactory and throws ClassCastException if it does not; it is not
                    // caught by the ClassNotFoundException handler.
                    Class<? extends MediaSourceFactory> subclass = DashMediaSource$Factory.class.asSubclass(MediaSourceFactory.class);
                    holder = new com.google.android.exoplayer2.source.DataSourceFactoryClassSupplier(subclass, dataSourceFactory, 0);
                } catch (ClassNotFoundException e) {
                    error = e;
                }
                break;
            case 1:
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    Class<? extends MediaSourceFactory> subclass2 = SsMediaSource$Factory.class.asSubclass(MediaSourceFactory.class);
                    holder = new com.google.android.exoplayer2.source.DataSourceFactoryClassSupplier(subclass2, dataSourceFactory, 1);
                } catch (ClassNotFoundException e) {
                    error = e;
                }
                break;
            case 2:
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    Class<? extends MediaSourceFactory> subclass3 = HlsMediaSource$Factory.class.asSubclass(MediaSourceFactory.class);
                    holder = new com.google.android.exoplayer2.source.DataSourceFactoryClassSupplier(subclass3, dataSourceFactory, 2);
                } catch (ClassNotFoundException e) {
                    error = e;
                }
                break;
            case 3:
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    Class<? extends MediaSourceFactory> subclass4 = RtspMediaSource$Factory.class.asSubclass(MediaSourceFactory.class);
                    holder = new FactoryClassSupplier(2, subclass4);
                } catch (ClassNotFoundException e) {
                    error = e;
                }
                break;
            case 4:
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    holder = new com.google.android.exoplayer2.source.DataSourceFactoryClassSupplier(this, dataSourceFactory, 3);
                } catch (ClassNotFoundException e) {
                    error = e;
                }
                break;
        }
        ((Map) this.secondary).put(type, holder);
        // The result, null included, is stored in the secondary map before this check, so each
        // type is resolved at most once. Only types that produced a holder are added to the
        // tertiary set.
        if (holder != null) {
            ((Set) this.tertiary).add(type);
        }
        return holder;
    }

    /**
     * Reads settings from primary and the kind 7 source binding from secondary. Beyond those, it
     * needs a ValueHolder in quaternary and, optionally, RequestTimings in septenary. It returns a
     * new map on each call.
     */
    public final HashMap collectBasics() {
        HashMap map = new HashMap();
        SignalSettings settings = (SignalSettings) this.primary;
        FragmentBinding source = (FragmentBinding) this.secondary;
        DeviceSignals fallbackSignals = ((SignalSource) source.senary).collectSignals();
        ListenableFutureTask future = (ListenableFutureTask) source.paint;
        DeviceSignals signals = fallbackSignals;
        // future.get() is called only once isDone() is true, so it never blocks; until then the
        // fallback from senary's collectSignals() is reported. The fallback is computed on every
        // call, even when the future is already done.
        if (future.isDone()) {
            signals = (DeviceSignals) future.get();
        }
        map.put("v", settings.version);
        map.put("gms", ((SignalSettings) this.primary).gmsVersion);
        map.put("int", signals.getIntSignal());
        map.put("up", ((ValueHolder) this.quaternary).value);
        // A new Throwable is created on every call, so "t" carries the stack trace of whoever
        // called this method.
        map.put("t", new Throwable());
        RequestTimings timings = (RequestTimings) this.septenary;
        // The eight timing keys are added only when septenary is set. Without timings the map has
        // just v, gms, int, up and t.
        if (timings != null) {
            map.put("tcq", timings.b);
            map.put("tpq", ((RequestTimings) this.septenary).c);
            map.put("tcv", ((RequestTimings) this.septenary).d);
            map.put("tpv", ((RequestTimings) this.septenary).e);
            map.put("tchv", ((RequestTimings) this.septenary).f);
            map.put("tphv", ((RequestTimings) this.septenary).g);
            map.put("tcc", ((RequestTimings) this.septenary).h);
            map.put("tpc", ((RequestTimings) this.septenary).i);
        }
        return map;
    }

    /**
     * Starts from the collectBasics map and adds detail keys to it. Network and video keys are
     * added only when quinary or senary is non-null.
     */
    public final HashMap collectDetails() {
        HashMap details = collectBasics();
        FragmentBinding source = (FragmentBinding) this.secondary;
        ListenableFutureTask future = (ListenableFutureTask) source.septenary;
        DeviceSignals fallbackSignals = ((SignalSource) source.quinary).collectSignals();
        DeviceSignals signals = fallbackSignals;
        // This follows the same non-blocking pattern as collectBasics, but uses the detail future
        // and quinary's collectSignals() as the fallback.
        if (future.isDone()) {
            signals = (DeviceSignals) future.get();
        }
        // gai reports the flag from this binding's own primary settings, not from the settings
        // object held by the source binding.
        boolean gaiEnabled = ((SignalSettings) this.primary).gatherDetailsOffThread;
        details.put("gai", Boolean.valueOf(gaiEnabled));
        // did and doo come from the same DeviceSignals value, which is either the completed detail
        // future's result or the fresh fallback.
        details.put("did", signals.getDeviceId());
        // The value from getState() is sent minus one, so a value of 1 is reported as 0.
        details.put("dst", Integer.valueOf(signals.getState() - 1));
        details.put("doo", Boolean.valueOf(signals.isOptedOut()));
        NetworkMonitor network = (NetworkMonitor) this.quinary;
        if (network != null) {
            // 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = unknown
            long networkType;
            // VPN is checked before Wi-Fi and cellular, so a VPN running over Wi-Fi reports 2. All
            // reads of network.networkCapabilities happen inside this one block synchronized on
            // NetworkMonitor.class.
            synchronized (NetworkMonitor.class) {
                // A null capabilities object yields -1 without any transport check. The field is
                // then read again for each later test, still inside the lock.
                NetworkCapabilities capabilities = (NetworkCapabilities) network.networkCapabilities;
                if (capabilities == null) {
                    networkType = -1L;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    networkType = 2L;
                } else if (((NetworkCapabilities) network.networkCapabilities).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkType = 1L;
                } else if (((NetworkCapabilities) network.networkCapabilities).hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkType = 0L;
                } else {
                    networkType = -1L;
                }
            }
            details.put("nt", Long.valueOf(networkType));
        }
        // Both vs and vf come from the VideoStats in senary. When senary is null, neither key is
        // added.
        VideoStats videoStats = (VideoStats) this.senary;
        if (videoStats != null) {
            long end = videoStats.endTime;
            long start = videoStats.startTime;
            boolean notStarted = !videoStats.started;
            // -1 means started is false. Otherwise the value is endTime minus startTime, so
            // startTime = 1000 and endTime = 1600 give 600.
            details.put("vs", Long.valueOf(notStarted ? -1L : end - start));
            VideoStats frameStats = (VideoStats) this.senary;
            // frameCount is read and then set to -1, so each count is reported once. For example,
            // a count of 30 gives vf 30, and the next call gives -1 unless frameCount is set again
            // in between.
            long frames = frameStats.frameCount;
            frameStats.frameCount = -1L;
            details.put("vf", Long.valueOf(frames));
        }
        return details;
    }

    /**
     * Kind 6: secondary points back at this instance, and primary holds the parent component whose
     * providers are reused. Fields are assigned in dependency order, because later providers take
     * earlier ones as inputs.
     */
    public FragmentBinding(ParentComponent component, Context context, String name) {
        this.kind = 6;
        this.secondary = this;
        this.primary = component;
        this.tertiary = InstanceFactory.create(context);
        this.quaternary = InstanceFactory.create(name);
        Provider contextProvider = (Provider) this.tertiary;
        ParentComponent parent = (ParentComponent) this.primary;
        Provider baseProvider = parent.j0;
        this.quinary = new rq0(contextProvider, baseProvider, parent.k0);
        // This provider takes the parent's base provider and is also passed to both composites
        // below, through cachedProvider.
        Provider cachedProvider = DoubleCheck.provider(new km0(baseProvider, 12));
        this.senary = cachedProvider;
        Provider parentProvider = parent.h;
        InstanceFactory instanceProvider = parent.z;
        Provider derivedProvider = (Provider) this.quinary;
        fc0 idProvider = CommonUtils.provider;
        qx sharedProvider = parent.e;
        // firstComposite is built before paint because the provider stored in paint takes it as
        // its fourth input.
        Provider firstComposite = DoubleCheck.provider(new nz(contextProvider, parentProvider, instanceProvider, derivedProvider, cachedProvider, idProvider, sharedProvider, 8));
        this.septenary = firstComposite;
        Provider nameProvider = (Provider) this.quaternary;
        Provider extraProvider = parent.E;
        this.paint = DoubleCheck.provider(new nz(instanceProvider, contextProvider, nameProvider, firstComposite, cachedProvider, sharedProvider, extraProvider, 9));
    }

    /**
     * General form used by inflate and bind. It stores each argument in the matching field and
     * keeps the given kind without checking it.
     */
    public FragmentBinding(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, Object senary, Object septenary, Object paint, int bindingKind) {
        this.kind = bindingKind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
        this.paint = paint;
    }

    /**
     * Kind 2: the factory sits in primary. secondary is the per-type holder cache used by
     * createFactory, tertiary is the set of types that produced a holder, and quaternary is a
     * further empty map. quinary, which createFactory reads, is left null here.
     */
    public FragmentBinding(ExtractorsFactory presenter) {
        this.kind = 2;
        this.primary = presenter;
        this.secondary = new HashMap();
        this.tertiary = new HashSet();
        this.quaternary = new HashMap();
    }

    /**
     * Kind 3: stores the seven arguments in the matching fields, and paint stays null.
     */
    public FragmentBinding(ServiceHub primary, y61 secondary, y61 tertiary, y61 quaternary, StateListAnimatorTuple quinary, y61 senary, y61 septenary) {
        this.kind = 3;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
    }
}
