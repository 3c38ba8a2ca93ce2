/*
 * A multi-purpose holder in which the int kind, fixed by the constructor, decides what the four
 * Object slots hold. Each group of methods casts the slots to the types it expects, and no method
 * checks kind, so calling a method on a holder built for another kind can fail with a
 * ClassCastException or NullPointerException. The layouts include a lazily created singleton of
 * four trackers, an action-mode adapter that caches wrappers, a scope chain driven by an
 * Evaluator, a source picker that excludes entries until a deadline and then chooses by weight, a
 * dependency sorter, a glyph table builder, and a login sheet binder. The slots are public and
 * mutable, and bindLoginView replaces all four.
 */
package app.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvator.tipcalculator.ui.DialogCancelListener;
import com.galvator.tipcalculator.ui.ScreenViews;
import com.google.android.gms.internal.ads.StateListAnimatorTuple;
import com.google.android.gms.internal.measurement.ScriptValue;
import com.google.common.collect.o0_2;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;

import emoji.GlyphNode;
import emoji.EmojiMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

import request.RequestPriority;

import anim.PendingTask;

import collection.IndexedMap;
import collection.LongKeyArray;
import collection.SimpleMap;

import app.compat.ResultCallback;

import action.ActionTask;

import ads.loader.ResourceUtils;

import actionmode.ActionModeWrapper;
import actionmode.CompatActionMode;
import actionmode.ModeCallback;

import dagger.internal.Factory;

import dialog.SheetDialog;

import executor.TaskExecutor;

import glyph.GlyphTable;

import inject.InstanceProvider;

import listener.TaskListener;

import login.LoginClickListener;

import menuitem.CompatMenuItem;

import persistence.EventStorage;

import pool.ObjectPool;

import scheduling.SettingsLoader;
import scheduling.UploadScheduler;

import script.Evaluator;

import sort.EntryComparator;

import source.SourceEntry;

import sync.SyncLock;

import network.RequestClient;

/**
 * Shared holder whose four slots are used differently depending on {@link #kind}.
 */
public final class CoreHelper implements ModeCallback, TaskListener, Factory {
    /**
     * Set by getInstance on its first call and returned unchanged afterwards.
     */
    public static CoreHelper instance;
    public int kind;
    /**
     * Parent scope for kind 9, null at the root. Wrapped framework callback for kind 1. For kind
     * 8, a map from location to exclusion end time.
     */
    public Object primary;
    /**
     * Evaluator for kind 9 and Context for kind 1. For kind 8, a map from priority to exclusion
     * end time. In the default layout, the SimpleMap from each node to its list of dependencies.
     */
    public Object secondary;
    /**
     * Local values by name for kind 9. Cached mode wrappers for kind 1. For kind 8, a cache from a
     * best-priority group to the entry chosen for it.
     */
    public Object tertiary;
    /**
     * For kind 9, names whose values declareLocal and assignValue leave unchanged. For kind 1, a
     * SimpleMap from MenuBuilder to Menu wrapper. The Random for kind 8, and the ScreenViews
     * binding once bindLoginView has run.
     */
    public Object quaternary;

    /**
     * Fills the slots for the given kind. Kind 17 leaves all four null. Any unlisted kind gets a
     * pool, a SimpleMap, a list and a set, which is the layout visitNode reads.
     */
    public CoreHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.primary = new IndexedMap();
                this.secondary = new SparseArray();
                this.tertiary = new LongKeyArray();
                this.quaternary = new IndexedMap();
                return;
            case 6:
                this.primary = null;
                this.secondary = new ArrayList();
                this.tertiary = null;
                this.quaternary = "";
                return;
            case 8:
                this.tertiary = new HashMap();
                this.quaternary = new Random();
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            case 10:
                this.primary = new ArrayList();
                this.secondary = null;
                this.tertiary = null;
                // The task receives this holder, and addAnimator registers the task as a listener
                // on every animator it stores.
                this.quaternary = new PendingTask(7, this);
                return;
            case 16:
                this.primary = new ArrayList();
                this.quaternary = new TipInfoCore();
                return;
            case 17:
                return;
            default:
                this.primary = new ObjectPool(10, 1);
                this.secondary = new SimpleMap();
                this.tertiary = new ArrayList();
                this.quaternary = new HashSet();
                return;
        }
    }

    /**
     * Shows the binding's N view with the success string in the success colour. The helper's
     * quaternary slot must already hold the ScreenViews created by bindLoginView.
     */
    public static void showLoginSuccess(CoreHelper helper) {
        ((TextView) ((ScreenViews) helper.quaternary).N).setVisibility(View.VISIBLE);
        ((TextView) ((ScreenViews) helper.quaternary).N).setText(R.string.login_successfully);
        ((TextView) ((ScreenViews) helper.quaternary).N).setTextColor(ResourceUtils.getColor(R.color.success));
    }

    /**
     * Keeps the later of the stored and the new end time. With 500 stored, a call with 300 keeps
     * 500 and a call with 800 stores 800.
     */
    public static void extendExclusion(Object key, long endTime, Map map) {
        if (map.containsKey(key)) {
            Long previous = (Long) map.get(key);
            endTime = Math.max(endTime, previous.longValue());
        }
        map.put(key, Long.valueOf(endTime));
    }

    /**
     * Builds the kind-0 instance on the first call. Later calls return that instance and ignore
     * their arguments. Locking the class object means only one instance is built even when threads
     * race.
     */
    public static synchronized CoreHelper getInstance(Context context, TaskExecutor taskExecutor) {
        CoreHelper coreHelper;
        synchronized (CoreHelper.class) {
            if (instance == null) {
                instance = new CoreHelper(context, taskExecutor);
            }
            coreHelper = instance;
        }
        return coreHelper;
    }

    /** Removes every key whose stored end time is not after {@code now}. */
    public static void removeExpired(long now, Map map) {
        // Keys are collected first and removed afterwards, because removing from a HashMap while
        // iterating its entry set makes the iterator throw ConcurrentModificationException.
        ArrayList expired = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // An end time equal to now counts as expired, so an exclusion ending at 1000 no longer
            // applies at time 1000.
            if (((Long) entry.getValue()).longValue() <= now) {
                expired.add(entry.getKey());
            }
        }
        for (int index = 0; index < expired.size(); index++) {
            map.remove(expired.get(index));
        }
    }

    @Override
    public final void onReady() {
        // Passes the four slots in order to RequestClient.execute. This only works when the
        // five-argument constructor stored a String, a Bundle, a RequestPriority and a
        // ResultCallback.
        RequestClient.execute((String) this.primary, (Bundle) this.secondary, (RequestPriority) this.tertiary, (ResultCallback) this.quaternary);
    }

    @Override
    public final boolean onActionItemClicked(CompatActionMode mode, MenuItem menuItem) {
        // Each callback method converts the support-library mode and menu into framework types
        // through the cached wrappers, so the framework callback sees the same wrapper object for
        // a given mode on every call. The item wrapper, by contrast, is created anew on each
        // click.
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getWrapper(mode), new MenuItemWrapperICS((Context) this.secondary, (CompatMenuItem) menuItem));
    }

    @Override
    public final boolean onCreateActionMode(CompatActionMode mode, androidx.appcompat.view.menu.MenuBuilder menu) {
        return ((ActionMode.Callback) this.primary).onCreateActionMode(getWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public final void onDestroyActionMode(CompatActionMode mode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(getWrapper(mode));
    }

    @Override
    public final boolean onPrepareActionMode(CompatActionMode mode, androidx.appcompat.view.menu.MenuBuilder menu) {
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(getWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public final void onError(String message) {
        // The callback receives the fixed code "404" whatever the message is. With no callback
        // stored, nothing happens.
        ResultCallback resultCallback = (ResultCallback) this.quaternary;
        if (resultCallback != null) {
            resultCallback.onFailure("404");
        }
    }

    @Override
    public final Object get() {
        // Each call asks the four providers in slot order and builds a new SettingsLoader from
        // their results.
        return new SettingsLoader((Executor) ((InstanceProvider) this.primary).get(), (EventStorage) ((InstanceProvider) this.secondary).get(), (UploadScheduler) ((InstanceProvider) this.tertiary).get(), (SyncLock) ((InstanceProvider) this.quaternary).get());
    }

    public final void addAnimator(int[] values, ValueAnimator valueAnimator) {
        // The listener is attached before the pair is stored, so every animator in the list
        // reports to the same quaternary task.
        StateListAnimatorTuple entry = new StateListAnimatorTuple(values, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.quaternary);
        ((ArrayList) this.primary).add(entry);
    }

    public final ArrayList filterNew(o0_2 candidates) {
        // End times are compared against SystemClock.elapsedRealtime, so the values stored in both
        // maps must come from that clock.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        removeExpired(elapsedRealtime, (Map) this.primary);
        removeExpired(elapsedRealtime, (Map) this.secondary);
        ArrayList result = new ArrayList();
        for (int index = 0; index < candidates.size(); index++) {
            SourceEntry entry = (SourceEntry) candidates.get(index);
            // A candidate is kept only if neither its location nor its priority has a live
            // exclusion. Candidates keep their input order.
            if (!((Map) this.primary).containsKey(entry.location) && !((Map) this.secondary).containsKey(entry.priority)) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Stores the task and callback, creates the sheet dialog, inflates the login layout and binds
     * its views. missingId is set before each lookup, so the NullPointerException names the first
     * view that is absent. showErrorMessage and showLoginSuccess read the binding from the
     * quaternary slot and need this to run first.
     */
    public final void bindLoginView(ViewGroup viewGroup, ActionTask actionTask, com.galvator.libs.network.JsonObjectListener callback) {
        this.primary = actionTask;
        this.secondary = callback;
        this.tertiary = new SheetDialog(viewGroup.getContext());
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_login, (ViewGroup) null, false);
        int missingId = R.id.cancel;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cancel);
        if (textView != null) {
            missingId = R.id.card;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.card);
            if (linearLayout != null) {
                missingId = R.id.error_message;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.error_message);
                if (textView2 != null) {
                    missingId = R.id.login;
                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.login);
                    if (textView3 != null) {
                        missingId = R.id.password;
                        EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.password);
                        if (editText != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            missingId = R.id.title;
                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView4 != null) {
                                missingId = R.id.top_divider;
                                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.top_divider);
                                if (imageView != null) {
                                    missingId = R.id.username;
                                    EditText editText2 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.username);
                                    if (editText2 != null) {
                                        this.quaternary = new ScreenViews(constraintLayout, textView, linearLayout, textView2, textView3, editText, constraintLayout, textView4, imageView, editText2, 7);
                                        ((TextView) ((ScreenViews) this.quaternary).O).setOnClickListener(new LoginClickListener(this, 0));
                                        ((TextView) ((ScreenViews) this.quaternary).L).setOnClickListener(new LoginClickListener(this, 1));
                                        SheetDialog sheetDialog = (SheetDialog) this.tertiary;
                                        ScreenViews binding = (ScreenViews) this.quaternary;
                                        ConstraintLayout constraintLayout2;
                                        switch (binding.kind) {
                                            case 6:
                                                constraintLayout2 = (ConstraintLayout) binding.K;
                                                break;
                                            default:
                                                constraintLayout2 = (ConstraintLayout) binding.K;
                                                break;
                                        }
                                        sheetDialog.setContentView(constraintLayout2);
                                        ((SheetDialog) this.tertiary).setOnCancelListener(new DialogCancelListener(4, this));
                                        ((TextView) ((ScreenViews) this.quaternary).N).setVisibility(View.GONE);
                                        // N starts hidden until showErrorMessage or
                                        // showLoginSuccess reveals it.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /** Depth-first visit that appends each node after its dependencies. */
    public final void visitNode(Object node, ArrayList result, HashSet visiting) {
        // A node already placed is skipped, so a shared dependency appears once. A node met again
        // while it is still in visiting means a cycle. With A -> [B, C] and B -> [C], visiting A
        // yields C, B, A.
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // A node with no entry in the graph map is treated as a leaf.
        ArrayList edges = (ArrayList) ((SimpleMap) this.secondary).getOrDefault(node, null);
        if (edges != null) {
            int size = edges.size();
            for (int index = 0; index < size; index++) {
                visitNode(edges.get(index), result, visiting);
            }
        }
        // Removing the node before appending it keeps visiting limited to the current path, so a
        // diamond such as A -> B -> D with A -> C -> D is not reported as a cycle.
        visiting.remove(node);
        result.add(node);
    }

    /**
     * Searches the cached wrappers by reference equality. On a miss it creates a wrapper with the
     * stored context and appends it, so the list gains one entry per distinct mode.
     */
    public final ActionModeWrapper getWrapper(CompatActionMode mode) {
        int size = ((ArrayList) this.tertiary).size();
        for (int index = 0; index < size; index++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) this.tertiary).get(index);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper newWrapper = new ActionModeWrapper((Context) this.secondary, mode);
        ((ArrayList) this.tertiary).add(newWrapper);
        return newWrapper;
    }

    public final Menu getMenuWrapper(androidx.appcompat.view.menu.MenuBuilder menuBuilder) {
        // Same per-key caching as getWrapper, keyed on the MenuBuilder in the SimpleMap.
        Menu menu = (Menu) ((SimpleMap) this.quaternary).getOrDefault(menuBuilder, null);
        if (menu == null) {
            menu = new MenuWrapperICS((Context) this.secondary, menuBuilder);
            ((SimpleMap) this.quaternary).put(menuBuilder, menu);
        }
        return menu;
    }

    /**
     * Picks one of the best-priority entries by weight; the choice is cached per group.
     */
    public final SourceEntry pickWeighted(o0_2 candidates) {
        // Works on the candidates that survive exclusion. With no survivor it returns null, and
        // with one it returns that entry.
        ArrayList filterNew = filterNew(candidates);
        if (filterNew.size() < 2) {
            return (SourceEntry) ResourceUtils.firstOrDefault(filterNew, null);
        }
        // After sorting, the leading run of entries that share the first entry's priority becomes
        // the group, recorded as (location, weight) pairs.
        Collections.sort(filterNew, new EntryComparator(5));
        ArrayList group = new ArrayList();
        int bestPriority = ((SourceEntry) filterNew.get(0)).priority;
        int position = 0;
        while (true) {
            if (position < filterNew.size()) {
                SourceEntry entry = (SourceEntry) filterNew.get(position);
                if (bestPriority == entry.priority) {
                    group.add(new Pair(entry.location, entry.weight));
                    position++;
                    continue;
                } else if (group.size() == 1) {
                    return (SourceEntry) filterNew.get(0);
                }
            }
            break;
        }
        // The pair list is the cache key, and Pair and ArrayList compare by content. A later call
        // whose best-priority group has the same locations and weights therefore returns the same
        // entry without drawing again.
        SourceEntry chosen = (SourceEntry) ((Map) this.tertiary).get(group);
        if (chosen == null) {
            // The group is exactly the first group.size() sorted entries, which is why a prefix
            // sublist covers it.
            List subList = filterNew.subList(0, group.size());
            int totalWeight = 0;
            for (int index = 0; index < subList.size(); index++) {
                totalWeight += ((SourceEntry) subList.get(index)).weight;
            }
            // The total weight must be positive, because Random.nextInt throws
            // IllegalArgumentException otherwise. With weights 2 and 3 the total is 5. A target of
            // 0 or 1 picks the first entry (cumulative 2), and a target of 2 to 4 picks the second
            // (cumulative 5).
            int target = ((Random) this.quaternary).nextInt(totalWeight);
            int index = 0;
            int cumulative = 0;
            while (true) {
                if (index >= subList.size()) {
                    // Returns the last entry of the group if the loop ends without a match.
                    chosen = (SourceEntry) ResourceUtils.last(subList);
                    break;
                }
                chosen = (SourceEntry) subList.get(index);
                cumulative += chosen.weight;
                if (target < cumulative) {
                    break;
                }
                index++;
            }
            ((Map) this.tertiary).put(group, chosen);
        }
        return chosen;
    }

    /**
     * Like showLoginSuccess, but shows the caller's message in red. bindLoginView must have run
     * first.
     */
    public final void showErrorMessage(int messageRes) {
        ((TextView) ((ScreenViews) this.quaternary).N).setVisibility(View.VISIBLE);
        ((TextView) ((ScreenViews) this.quaternary).N).setText(messageRes);
        ((TextView) ((ScreenViews) this.quaternary).N).setTextColor(ResourceUtils.getColor(R.color.red));
    }

    public final int getItemCount() {
        // Counts the primary list, which kinds 10 and 16 create.
        return ((ArrayList) this.primary).size();
    }

    public final CoreHelper createChild() {
        // The child's parent is this scope and it shares the evaluator. Lookups fall back to this
        // scope, while the child's own declarations stay in the child.
        return new CoreHelper(this, (Evaluator) this.secondary);
    }

    public final ScriptValue evaluate(ScriptValue node) {
        // This holder is the scope the evaluator resolves names against.
        return ((Evaluator) this.secondary).evaluate(this, node);
    }

    public final ScriptValue evaluateBlock(com.google.android.gms.internal.measurement.StatementList block) {
        // Statements run in the order block.indices() yields. The first ControlValue is returned
        // at once. Otherwise the last value is returned, and an empty block returns UNDEFINED.
        ScriptValue result = ScriptValue.UNDEFINED;
        Iterator iterator = block.indices();
        while (iterator.hasNext()) {
            int intValue = ((Integer) iterator.next()).intValue();
            ScriptValue value = ((Evaluator) this.secondary).evaluate(this, block.statement(intValue));
            if (value instanceof com.google.android.gms.internal.measurement.ControlValue) {
                return value;
            }
            result = value;
        }
        return result;
    }

    /**
     * Looks in this scope, then in each parent in turn, and the nearest definition wins. A name
     * absent from the whole chain throws IllegalArgumentException.
     */
    public final ScriptValue resolve(String name) {
        if (((Map) this.tertiary).containsKey(name)) {
            return (ScriptValue) ((Map) this.tertiary).get(name);
        }
        CoreHelper parent = (CoreHelper) this.primary;
        if (parent != null) {
            return parent.resolve(name);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    /**
     * Writes only to this scope, shadowing any value in a parent. Names in the quaternary map are
     * left unchanged, and a null value removes the local entry.
     */
    public final void declareLocal(String name, ScriptValue value) {
        if (((Map) this.quaternary).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.tertiary).remove(name);
        } else {
            ((Map) this.tertiary).put(name, value);
        }
    }

    /**
     * A name that is not local but is defined in an ancestor is assigned, through recursion, in
     * the nearest ancestor that holds it, and that ancestor's own quaternary check applies.
     * Otherwise the value is written here under the same quaternary and null rules as
     * declareLocal.
     */
    public final void assignValue(String name, ScriptValue value) {
        if (!((Map) this.tertiary).containsKey(name)) {
            CoreHelper parent = (CoreHelper) this.primary;
            if (parent != null && parent.isDefined(name)) {
                ((CoreHelper) this.primary).assignValue(name, value);
                return;
            }
        }
        if (((Map) this.quaternary).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.tertiary).remove(name);
        } else {
            ((Map) this.tertiary).put(name, value);
        }
    }

    /**
     * Only the value maps along the parent chain are consulted. A name present only in a
     * quaternary map counts as undefined.
     */
    public final boolean isDefined(String name) {
        if (((Map) this.tertiary).containsKey(name)) {
            return true;
        }
        CoreHelper parent = (CoreHelper) this.primary;
        if (parent != null) {
            return parent.isDefined(name);
        }
        return false;
    }

    /**
     * Kind 0 holds four trackers. Each receives the application context taken from the passed
     * context, and all share the same executor.
     */
    public CoreHelper(Context context, TaskExecutor taskExecutor) {
        this.kind = 0;
        Context applicationContext = context.getApplicationContext();
        this.primary = new BatteryTracker(applicationContext, taskExecutor);
        this.secondary = new BatteryNotLowTracker(applicationContext, taskExecutor);
        this.tertiary = new NetworkTracker(applicationContext, taskExecutor);
        this.quaternary = new StorageTracker(applicationContext, taskExecutor);
    }

    /**
     * Kind 1 keeps the framework callback and the context, and starts with empty wrapper caches.
     */
    public CoreHelper(Context context, ActionMode.Callback callback) {
        this.kind = 1;
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList();
        this.quaternary = new SimpleMap();
    }

    /**
     * Kind 4 gives each glyph index two chars in the array, so 3 glyphs need 6 chars and glyph 2
     * starts at offset 4. A code point that fits in one char fills only the first slot, and the
     * second stays zero. checkArgument throws IllegalArgumentException when a glyph's length is
     * not positive, before the glyph is added to the GlyphNode over positions 0 to length minus 1.
     */
    public CoreHelper(Typeface typeface, GlyphTable glyphTable) {
        this.kind = 4;
        this.quaternary = typeface;
        this.primary = glyphTable;
        this.tertiary = new GlyphNode(1024);
        this.secondary = new char[((GlyphTable) this.primary).count() * 2];
        int count = ((GlyphTable) this.primary).count();
        for (int index = 0; index < count; index++) {
            EmojiMetadata velriDorModel = new EmojiMetadata(this, index);
            Character.toChars(velriDorModel.getCodepoint(), (char[]) this.secondary, index * 2);
            androidx.core.util.Preconditions.checkArgument(velriDorModel.getCodepointLength() > 0, "invalid metadata codepoint length");
            ((GlyphNode) this.tertiary).put(velriDorModel, 0, velriDorModel.getCodepointLength() - 1);
        }
    }

    /**
     * Kind 9 is a scope with empty value and quaternary maps, linked to its parent and evaluator.
     */
    public CoreHelper(CoreHelper parent, Evaluator evaluator) {
        this.kind = 9;
        this.tertiary = new HashMap();
        this.quaternary = new HashMap();
        this.primary = parent;
        this.secondary = evaluator;
    }

    /**
     * Stores the slots as given. This is the layout onReady and get expect, each with its own slot
     * types.
     */
    public CoreHelper(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.quaternary = fourth;
    }

    /**
     * Kind 8 with a caller-supplied Random, so a seeded Random makes the weighted picks
     * repeatable.
     */
    public CoreHelper(Random random) {
        this.kind = 8;
        this.tertiary = new HashMap();
        this.quaternary = random;
        this.primary = new HashMap();
        this.secondary = new HashMap();
    }
}
