/*
 * Holds a kind tag and eleven untyped slots, b through l, so one class can carry the views of
 * several layouts. bindChatQuote fills it from an inflated chat quote row, putting the row itself
 * in b and its ten children in c through l.
 */
package com.galvator.tipcalculator.ui;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import com.galvator.tipcalculator.R;

/**
 * A view holder shared by several layouts (the password dialog, the publicity panel, the chat quote
 * row); kind tells which, and b..l are the views in id order. bindChatQuote(View) binds
 * R.layout.item_chat_quote: root, avatar, avatarBox, date, delivery, details, message, quote,
 * thumbnail, thumbnailBox, title.
 */
public final class PanelViews {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;

    public PanelViews(Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j,
            Object k, Object l, int a) {
        this.kind = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    public static PanelViews bindChatQuote(View view) {
        // The array order fixes the slots: ids[0] lands in c, ids[1] in d and so on, so avatar
        // goes to c and title to l. Reordering the array moves views between slots.
        int[] ids = {R.id.avatar, R.id.avatarBox, R.id.date, R.id.delivery, R.id.details, R.id.message,
                R.id.quote, R.id.thumbnail, R.id.thumbnailBox, R.id.title};
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(view, ids[n]);
            // Binding stops at the first missing child, and the message names that id's resource
            // so the broken layout can be found.
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[n])));
            }
        }
        // Kind 2 marks this holder as a chat quote row.
        return new PanelViews(view, views[0], views[1], views[2], views[3], views[4], views[5], views[6],
                views[7], views[8], views[9], 2);
    }
}
