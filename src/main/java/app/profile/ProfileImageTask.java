/*
 * Moves a picked or captured image through copy, display, crop and upload steps for a
 * ProfileFragment. ImagePickCallback starts step 0 or 8 after a capture, and AvatarPickCallback
 * starts step 1 or 2 after a gallery pick, both on FrameworkApplication.executor. Follow-up steps
 * are posted to the main handler with the same `uri`. The avatar and banner files at AppFiles
 * paths carry the image between steps.
 */
package app.profile;

import android.content.Context;
import android.net.Uri;
import android.util.LruCache;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.image.ImageSaver;
import core.CameraHelper;
import handlers.AvatarUploadCallback;
import imagecache.MemoryCache;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import imageloader.ImageRequestBuilder;
import storage.CommonUtils;
import ui.binding.ProfileViewHolder;
import urls.UriFactory;

/**
 * One runnable covers several image steps, chosen by `action`. Steps post their follow-ups through
 * AppUtils.getMainHandler(): 0 leads to 3, 1 to 4 and 5, 2 to 6 and 7, and 8 to 9 and 10. Steps 3, 4, 6 and 9 touch
 * views.
 */
public final class ProfileImageTask implements Runnable {

    /**
     * Only 0, 1, 2 and 8 are started by callbacks; the other steps are reached only through posts
     * from those four.
     */
    public final int action;
    public final ProfileFragment owner;
    public final Uri uri;

    public ProfileImageTask(ProfileFragment owner, Uri uri, int action) {
        this.action = action;
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Copies nothing; it stores the avatar path with "ak" and hands display and upload
                // to step 3.
                CommonUtils.store(AppFiles.avatarFile(), "ak");
                AppUtils.getMainHandler().post(new ProfileImageTask(owner, uri, 3));
                return;
            }
            case 1: {
                // Drop cached bitmaps before the image file is replaced
                MemoryCache memoryCache = ImageLoader.getInstance().memoryCache;
                // A null cache is skipped. evictAll clears every cached bitmap, not only the
                // avatar.
                if (memoryCache != null) {
                    ((LruCache) memoryCache.lruCache).evictAll();
                }
                // The picked content is copied into the file at AppFiles.avatarFile(), and the "ak" entry is
                // stored only after the copy.
                String srcPath = AppStorage.pathOfUri(FrameworkApplication.getAppContext(), uri);
                String dstPath = AppFiles.avatarFile();
                try {
                    FileInputStream in = new FileInputStream(srcPath);
                    AppStorage.copyStream(in, dstPath);
                } catch (FileNotFoundException e) {
                    // A missing source aborts the task with an unchecked exception, so the "ak"
                    // entry and both posts below are skipped.
                    throw new RuntimeException("FileNotFoundException occurred. ", e);
                }
                CommonUtils.store(AppFiles.avatarFile(), "ak");
                AppUtils.getMainHandler().post(new ProfileImageTask(owner, uri, 4));
                AppUtils.getMainHandler().post(new ProfileImageTask(owner, uri, 5));
                return;
            }
            // Same as step 1, but the copy goes to AppFiles.bannerFile() and HomeBanner is set to the banner
            // URL.
            case 2: {
                MemoryCache memoryCache = ImageLoader.getInstance().memoryCache;
                if (memoryCache != null) {
                    ((LruCache) memoryCache.lruCache).evictAll();
                }
                String srcPath = AppStorage.pathOfUri(FrameworkApplication.getAppContext(), uri);
                String dstPath = AppFiles.bannerFile();
                try {
                    FileInputStream in = new FileInputStream(srcPath);
                    AppStorage.copyStream(in, dstPath);
                } catch (FileNotFoundException e) {
                    throw new RuntimeException("FileNotFoundException occurred. ", e);
                }
                // HomeBanner is set only after the copy has succeeded.
                owner.userInfo.HomeBanner = UriFactory.buildBannerUrl(owner.userInfo.Id).toString();
                AppUtils.getMainHandler().post(new ProfileImageTask(owner, uri, 6));
                AppUtils.getMainHandler().post(new ProfileImageTask(owner, uri, 7));
                return;
            }
            case 3: {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this post runs.
                Context ctx = owner.requireContext();
                // Shows the uri centre-cropped with Glide; AvatarLoadListener kind 0 then saves
                // the loaded image and uploads it.
                com.bumptech.glide.Glide.getRetriever(ctx).get(ctx).load(uri).centerCrop()
                        .addListener(new AvatarLoadListener(owner, 0))
                        .into(((ProfileViewHolder) owner.binding.extra).avatar);
                return;
            }
            case 4: {
                // Rotation is read from the copied file at AppFiles.avatarFile(), not from the uri.
                int rotation = CameraHelper.getExifOrientation(AppFiles.avatarFile());
                ImageRequestBuilder req = new ImageRequestBuilder(ImageLoader.getInstance(), uri);
                ImageOptions options = req.options;
                options.rotation = rotation;
                req.cache = true;
                options.centerCrop = true;
                // 17 equals Android's Gravity.CENTER, that is CENTER_VERTICAL 16 |
                // CENTER_HORIZONTAL 1.
                options.gravity = 17;
                req.into(((ProfileViewHolder) owner.binding.extra).avatar);
                return;
            }
            case 5: {
                AvatarUploadCallback callback = new AvatarUploadCallback(29, owner);
                try {
                    // Any exception from preparing the uri or starting the save is only printed;
                    // the display from step 4 is unaffected.
                    UriFactory.prepareUri(uri);
                    int rotation = CameraHelper.getExifOrientation(AppFiles.avatarFile());
                    ImageRequestBuilder req = new ImageRequestBuilder(ImageLoader.getInstance(), uri);
                    ImageOptions options = req.options;
                    // The avatar is cut to a centred 256x256 image before ImageSaver writes it.
                    // AvatarUploadCallback 29 receives the outcome.
                    options.resize(256, 256);
                    options.rotation = rotation;
                    options.centerCrop = true;
                    options.gravity = 17;
                    req.saveTo(new ImageSaver(callback));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 6: {
                Context ctx = owner.requireContext();
                // The banner is shown centre-inside, so the whole image fits the header, unlike
                // the avatar's centre crop.
                com.bumptech.glide.Glide.getRetriever(ctx).get(ctx).load(uri).centerInside()
                        .into(((ProfileViewHolder) owner.binding.extra).headerPic);
                return;
            }
            case 7: {
                // Crops into the banner file, with AvatarPickCallback as the completion object
                // whose onAction uploads that file.
                CameraHelper.cropImage(uri, AppFiles.bannerFile(), new AvatarPickCallback(owner));
                return;
            }
            case 8: {
                // Unlike step 2, nothing is copied before HomeBanner is set.
                owner.userInfo.HomeBanner = UriFactory.buildBannerUrl(owner.userInfo.Id).toString();
                AppUtils.getMainHandler().post(new ProfileImageTask(owner, uri, 9));
                AppUtils.getMainHandler().post(new ProfileImageTask(owner, uri, 10));
                return;
            }
            case 9: {
                Context ctx = owner.requireContext();
                com.bumptech.glide.Glide.getRetriever(ctx).get(ctx).load(uri).into(
                        ((ProfileViewHolder) owner.binding.extra).headerPic);
                return;
            }
            default: {
                // The capture path crops with LocationCallback, whose onAction also deletes the
                // camera photo before uploading.
                CameraHelper.cropImageForLocation(uri, AppFiles.bannerFile(), new LocationCallback(owner));
                return;
            }
        }
    }
}
