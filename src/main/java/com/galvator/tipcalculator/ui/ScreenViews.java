/*
 * Keeps the country picker's state in three fields. root supplies the dialog's context,
 * countryCodes is the sorted list and is filled on the first show if it is empty, and selected is
 * both the checked entry and the object the pick is written into. For kind 6 the slot constructor
 * copies the slots into the typed fields once, so later writes to the slots do not reach those
 * fields.
 */
package com.galvator.tipcalculator.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.ui.profile.LocationAddress;

import java.util.Arrays;
import java.util.Locale;

import location.LocationPickListener;

/**
 * A view holder shared by several layouts; kind tells which. Kind 6 is R.layout.activity_chat
 * (root, back, footer, goBottom, header, message, rvList, send, status, toName); kind 7 is the login
 * panel built by CoreHelper; kind 9 is the country picker (attach attaches it to a screen,
 * loadCountries lists the countries, preselect preselects one, showCountryPicker shows it; the pick
 * goes to the LocationPickListener in L). The named fields are what the chat classes read for kind 6.
 */
public final class ScreenViews {
    public final int kind;
    public Object K;
    public Object L;
    public Object M;
    public Object N;
    public Object O;
    public Object P;
    public Object Q;
    public Object R;
    public Object S;
    public Object T;

    public EditText messageInput;
    public TextView statusText;
    public View newMessagesIcon;
    public Object unreadLabel;
    public Object statusImage;
    public Object scrollDownButton;
    public Object messageList;
    public TextView titleText;

    public View root;
    /**
     * Starts as an empty address so that showCountryPicker can read selected.CoId before anything
     * has been preselected.
     */
    public LocationAddress selected = new LocationAddress();
    public String[] countryCodes = new String[0];

    public ScreenViews(int kind) {
        this.kind = kind;
    }

    public final void attach(View root) {
        this.root = root;
    }

    public final void loadCountries() {
        countryCodes = Locale.getISOCountries();
        // Sorting by English display name rather than by code keeps the list in reading order: FR
        // (France) comes before DE (Germany). name builds a new Locale for each side of every
        // comparison.
        Arrays.sort(countryCodes, (a, b) -> name(a).compareTo(name(b)));
    }

    public final void preselect(LocationAddress address) {
        // A null address resets the picker to an empty one, so selected is never null when the
        // dialog reads it.
        selected = address != null ? address : new LocationAddress();
    }

    public final void showCountryPicker() {
        if (countryCodes.length == 0) loadCountries();
        Context context = root != null ? root.getContext() : FrameworkApplication.getCurrentActivity();
        String[] names = new String[countryCodes.length];
        for (int i = 0; i < names.length; i++) names[i] = name(countryCodes[i]);
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, Arrays.asList(countryCodes).indexOf(selected.CoId), (dialog, which) -> {
                    selected.CoId = countryCodes[which];
                    selected.Co = names[which];
                    dialog.dismiss();
                    // The pick is always kept in selected. It is passed on only when L holds a
                    // LocationPickListener.
                    if (L instanceof LocationPickListener) ((LocationPickListener) L).onLocationPicked(selected);
                })
                .show();
    }

    private static String name(String code) {
        // A locale with an empty language and only a region yields just the country name, in
        // English whatever the device language is.
        return new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    public ScreenViews(Object K, Object L, Object M, Object N, Object O, Object P, Object Q, Object R, Object S,
            Object T, int kind) {
        this.kind = kind;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        if (kind == 6) {
            messageInput = (EditText) P;
            statusText = (TextView) S;
            newMessagesIcon = (TextView) S;
            unreadLabel = S;
            statusImage = N;
            scrollDownButton = N;
            messageList = Q;
            titleText = (TextView) T;
        }
    }
}
