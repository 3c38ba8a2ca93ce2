/*
 * bind casts the row's root to RelativeLayout and finds each child by id, returning a new binding
 * on every call. The root must really be a RelativeLayout, or the first cast throws.
 */
package com.galvator.tipcalculator.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvator.tipcalculator.R;

/**
 * Binding of the sponsor row (layout tip_supporter_item): its views, named by their ids.
 */
public final class TipSupporterItemBinding {
    public RelativeLayout root;
    public TextView advanced, unit, chatNow, dealt, payLater, received;
    public EditText amount, name, percent;
    public ImageView avatar;
    public CardView cardAvatar;
    public CheckBox amountCheck, percentCheck;

    public static TipSupporterItemBinding bind(View view) {
        TipSupporterItemBinding binding = new TipSupporterItemBinding();
        // ClassCastException if the row root is not a RelativeLayout.
        binding.root = (RelativeLayout) view;
        // Each lookup is cast to its field's type: a view of another class under that id throws
        // ClassCastException here, while a missing id leaves the field null.
        binding.advanced = view.findViewById(R.id.advanced);
        binding.amount = view.findViewById(R.id.amount);
        binding.unit = view.findViewById(R.id.unit);
        binding.avatar = view.findViewById(R.id.avatar);
        binding.cardAvatar = view.findViewById(R.id.cardAvatar);
        binding.chatNow = view.findViewById(R.id.chatNow);
        binding.amountCheck = view.findViewById(R.id.amountCheck);
        binding.percentCheck = view.findViewById(R.id.percentCheck);
        binding.dealt = view.findViewById(R.id.dealt);
        binding.name = view.findViewById(R.id.name);
        binding.payLater = view.findViewById(R.id.payLater);
        binding.percent = view.findViewById(R.id.percent);
        binding.received = view.findViewById(R.id.received);
        return binding;
    }
}
