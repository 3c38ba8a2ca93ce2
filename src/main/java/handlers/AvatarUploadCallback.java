/*
 * Uploads the saved avatar file for the signed-in user's id. Both callbacks start the same upload.
 */
package handlers;

import app.profile.SyncCallback;

import callbacks.ImageCallback;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;

import sync.SyncApi;

/**
 * kind 29: once the cropped avatar is saved, uploads it for the profile held in target.
 */
public final class AvatarUploadCallback implements ImageCallback {
    public final int kind;
    public final Object target;

    public AvatarUploadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        // Uses the stored user id and the avatar file from app storage. The SyncCallback receives
        // this object.
        SyncApi.uploadAvatar(AppStorage.getUserId(), AppFiles.avatarFile(), new SyncCallback(2, this));
    }

    @Override
    public void onComplete() {
        // Completion and action trigger the same upload.
        onAction();
    }
}
