/*
 * Parcelable.Creator that rebuilds NotificationAction objects from a Parcel. The stored kind does
 * not change what is built.
 */
package controllers;

import android.os.Parcel;
import android.os.Parcelable;

import app.notify.NotificationAction;

/**
 * Parcelable creator; kind 27 builds NotificationAction.
 */
public final class NotificationActionCreator implements Parcelable.Creator<NotificationAction> {
    public final int kind;

    public NotificationActionCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public NotificationAction createFromParcel(Parcel in) {
        // The NotificationAction constructor reads the fields back in the same order they were
        // written.
        return new NotificationAction(in);
    }

    @Override
    public NotificationAction[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new NotificationAction[size];
    }
}
