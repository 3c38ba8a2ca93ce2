package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvator.tipcalculator.R;

/**
 * Binding of the sponsor row (layout tip_supporter_item): b root, c advanced, d amount, e unit,
 * f avatar, h avatar card, i chat, k amount box, l percent box, m dealt, n name, o pay later,
 * p percent, q received.
 */
public final class c60 {
    public RelativeLayout b;
    public TextView c, e, i, m, o, q;
    public EditText d, n, p;
    public ImageView f;
    public CardView h;
    public CheckBox k, l;

    public static c60 a(View view) {
        c60 binding = new c60();
        binding.b = (RelativeLayout) view;
        binding.c = view.findViewById(R.id.advanced);
        binding.d = view.findViewById(R.id.amount);
        binding.e = view.findViewById(R.id.unit);
        binding.f = view.findViewById(R.id.avatar);
        binding.h = view.findViewById(R.id.cardAvatar);
        binding.i = view.findViewById(R.id.chatNow);
        binding.k = view.findViewById(R.id.amountCheck);
        binding.l = view.findViewById(R.id.percentCheck);
        binding.m = view.findViewById(R.id.dealt);
        binding.n = view.findViewById(R.id.name);
        binding.o = view.findViewById(R.id.payLater);
        binding.p = view.findViewById(R.id.percent);
        binding.q = view.findViewById(R.id.received);
        return binding;
    }
}
