package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A view holder shared by several layouts; kind tells which. Kind 6 is R.layout.activity_chat
 * (root, back, footer, goBottom, header, message, rvList, send, status, toName); kind 7 is the login
 * panel built by CoreHelper. The named fields are what the chat classes read for kind 6.
 */
public final class ms {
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

    public ms(int kind) {
        this.kind = kind;
    }

    public ms(Object K, Object L, Object M, Object N, Object O, Object P, Object Q, Object R, Object S,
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
