/*
 * Builds and shows a permission screen listing storage and camera access, with show branches for
 * an AdView and a RewardedAd that reuse the same untyped fields. bindView inflates the layout,
 * checks its required views, and on the first bind creates the permission list and adapter;
 * refreshPermissionStates rereads the grants into that adapter; show then places the bound root in
 * container. Since the constructor fixes pageType at 2, show takes its default branch for pages
 * built here.
 */
package ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.RewardedAdImpl;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import java.util.ArrayList;

import adapters.IntroPagerAdapter;

import binding.ActivityPermissionNewBinding;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.internal.client.RemoteRewardedAd;
import com.google.android.gms.ads.internal.client.FullScreenContentCallbackWrapper;

import storage.StoragePermission;

import ui.permission.PermissionState;
import ui.permission.PermissionType;

import util.CommonUtils;

import com.google.android.gms.ads.internal.util.client.AdsLogger;

public final class PermissionPage {

    public final int pageType;

    // The ad variants keep their context and ad unit id in these shared fields
    public Object adapter;
    /**
     * In permission mode this holds the ActivityPermissionNewBinding; in the rewarded path it
     * holds the ad unit id passed to RewardedAd.load.
     */
    public Object binding;
    /**
     * Sets the title's visibility in bindView and gates both ad branches of show and
     * loadRewardedAd; the constructor starts it false.
     */
    public boolean shouldShow;
    /**
     * The list of PermissionState items; bindView hands this same list to the adapter as its
     * items.
     */
    public Object permissions;
    /**
     * The ViewGroup the page root is added to, or the AdView or RewardedAd in the ad branches of
     * show.
     */
    public Object container;

    public PermissionPage(int pageType) {
        // Always the permission page, whatever is passed
        this.pageType = 2;
        shouldShow = false;
        permissions = new ArrayList<>();
    }

    public void bindView() {
        LayoutInflater inflater = LayoutInflater.from(((ViewGroup) container).getContext());
        // Inflated without a parent; show attaches the root to container later.
        View view = inflater.inflate(R.layout.activity_permission_new, /*parent*/null, /*attachToParent:*/false);
        // Id of the first required view found missing
        int missingId = R.id.explanation;
        // Views are checked in the order explanation, go_next, permissions, title, and missingId
        // advances before each lookup; if explanation and go_next exist but permissions does not,
        // the exception names R.id.permissions.
        TextView explanation = (TextView) ViewBindings.findChildViewById(view, R.id.explanation);
        if (explanation != null) {
            missingId = R.id.go_next;
            TextView goNext = (TextView) ViewBindings.findChildViewById(view, R.id.go_next);
            if (goNext != null) {
                missingId = R.id.permissions;
                RecyclerView permissionList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.permissions);
                if (permissionList != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        binding = new ActivityPermissionNewBinding((ConstraintLayout) view, explanation, goNext, permissionList, title, 10);

                        // Only the first bind builds the list. Later binds give the newly inflated
                        // list the existing adapter and its items.
                        if ((IntroPagerAdapter) adapter == null) {
                            // Storage is 1 when granted and 2 otherwise; camera below uses 3 when
                            // not granted, so the not-granted values differ between the two items.
                            int storage = StoragePermission.isGranted() ? 1 : 2;
                            ((ArrayList) permissions).add(new PermissionState(PermissionType.STORAGE, R.string.storage_access, R.string.storage_access_des, storage));
                            // Camera
                            boolean par = false;
                            // A failing permission check leaves par false, giving camera state 3.
                            try {
                                par = ContextCompat.checkSelfPermission(FrameworkApplication.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                            } catch (Exception e) {
                                /*Do nothing*/
                            }
                            int camera = par ? 1 : 3;
                            ((ArrayList) permissions).add(new PermissionState(PermissionType.CAMERA, R.string.camera, R.string.camera_des, camera));

                            IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(1);
                            // The adapter gets a reference to the permissions list, not a copy, so
                            // changes made through either are seen by both.
                            pagerAdapter.items = (ArrayList) permissions;
                            adapter = pagerAdapter;
                            ((RecyclerView) ((ActivityPermissionNewBinding) binding).permissionList).setAdapter(pagerAdapter);
                            CommonUtils.addDivider((RecyclerView) ((ActivityPermissionNewBinding) binding).permissionList, R.drawable.list_divider_trans);

                            // Rereads both grants into the items just added; the values match
                            // those computed above unless a grant changed in between.
                            refreshPermissionStates();
                        } else {
                            ((RecyclerView) ((ActivityPermissionNewBinding) binding).permissionList).setAdapter((IntroPagerAdapter) adapter);
                            CommonUtils.addDivider((RecyclerView) ((ActivityPermissionNewBinding) binding).permissionList, R.drawable.list_divider_trans);
                        }
                        ((TextView) ((ActivityPermissionNewBinding) binding).goNext).setOnClickListener(new com.galvator.tipcalculator.ui.SharedClickListener(24, this));
                        ((TextView) ((ActivityPermissionNewBinding) binding).title).setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is absent; the message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void loadRewardedAd(boolean showOnLoad) {
        // With shouldShow false no request is made; otherwise adapter must hold the Context and
        // binding the ad unit id String, or the casts fail.
        if (shouldShow) {
            com.google.android.gms.ads.rewarded.RewardedAd.load((Context) adapter, (String) binding, null, new RewardedLoadCallback(this, showOnLoad));
        }
    }

    /**
     * Must run after bindView has created the adapter, since it casts adapter and looks items up
     * by type; it uses the same codes as bindView, storage 1 or 2 and camera 1 or 3.
     */
    public void refreshPermissionStates() {
        boolean par;
        int storage = (par = StoragePermission.isGranted()) ? 1 : 2;
        // Camera
        try {
            par = ContextCompat.checkSelfPermission(FrameworkApplication.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            par = false;
        }
        int camera = par ? 1 : 3;

        ((IntroPagerAdapter) adapter).findItem(PermissionType.STORAGE).state = storage;
        ((IntroPagerAdapter) adapter).findItem(PermissionType.CAMERA).state = camera;
        ((IntroPagerAdapter) adapter).notifyDataSetChanged();
    }

    public void show() {
        switch (pageType) {
            case 0: {
                if (shouldShow) {
                    // container is taken as an AdView and loaded with a null request; nothing
                    // happens without shouldShow or with no banner.
                    AdView banner = (AdView) container;
                    if (shouldShow) {
                        if (banner != null) {
                            banner.loadAd(null);
                        }
                    }
                }
                break;
            }
            case 1: {
                if (shouldShow) {
                    com.google.android.gms.ads.rewarded.RewardedAd rewarded = (com.google.android.gms.ads.rewarded.RewardedAd) container;
                    if (rewarded != null) {
                        // The callback is set on the remote ad before show so it receives the
                        // full-screen events; a RemoteException is logged and the ad is still
                        // shown.
                        FullScreenAdCallback task = new FullScreenAdCallback(1, this);
                        RewardedAdImpl rewardedImpl = (RewardedAdImpl) rewarded;
                        try {
                            RemoteRewardedAd callback = rewardedImpl.remoteAd;
                            if (callback != null) {
                                callback.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(task));
                            }
                        } catch (RemoteException e) {
                            AdsLogger.logError("#007 Could not call remote method.", e);
                        }
                        ((com.google.android.gms.ads.rewarded.RewardedAd) container).show((Activity) (Context) adapter);
                    } else {
                        // With no ad yet, one is loaded with showOnLoad true; RewardedLoadCallback
                        // stores it in container and calls show again, which then takes the branch
                        // above.
                        loadRewardedAd(true);
                    }
                }
                break;
            }
            default: {
                // The root is removed first because addView throws when a view already has a
                // parent; each step has its own try, so a failed removal still lets the add run.
                try {
                    ((ViewGroup) container).removeView(((ActivityPermissionNewBinding) binding).getRoot());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // MATCH_PARENT in both directions makes the page fill container.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) container).addView(((ActivityPermissionNewBinding) binding).getRoot(), params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
