/*
 * Holds one sponsor row. The constructor binds the layout, attaches editor, focus, toggle and
 * click listeners that each carry this holder and a mode number, then resets the status views. The
 * binding is kept because the listeners read it later; for example, TipEditorActionListener
 * rewrites binding.amount. onBindStart and onBindComplete clear and then fill the dealt, advanced,
 * payLater and received views from the bound item.
 */
package app.tip.list;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galvator.tipcalculator.ui.PressTouchListener;
import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.databinding.TipSupporterItemBinding;

import textfield.EditFocusListener;

/**
 * A row that edits one TipSponsorItem. It wires its fields and boxes to listeners whose mode
 * numbers select the action.
 */
public final class SupporterViewHolder extends SponsorViewHolderBase {
    public static final int VIEW_TYPE;
    public final TipItemAdapter adapter;
    public final TipSupporterItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public SupporterViewHolder(TipItemAdapter adapter, RelativeLayout layout) {
        super(layout);
        this.adapter = adapter;
        this.binding = TipSupporterItemBinding.bind(layout);
        EditText editText = this.binding.name;
        // Editor actions use modes 0, 1 and 2 for the fields n, p and d respectively.
        editText.setOnFocusChangeListener(new EditFocusListener(2, this));
        editText.setOnEditorActionListener(new TipEditorActionListener(this, 0));
        // PercentToggleListener mode 0 serves the percent check, and mode 1 serves the amount
        // check.
        this.binding.percentCheck.setOnCheckedChangeListener(new PercentToggleListener(this, 0));
        this.binding.percent.setOnEditorActionListener(new TipEditorActionListener(this, 1));
        this.binding.amountCheck.setOnCheckedChangeListener(new PercentToggleListener(this, 1));
        this.binding.amount.setOnEditorActionListener(new TipEditorActionListener(this, 2));
        // Puts the four status views in their false state before any item has been bound.
        onBindStart();
        // Click kinds follow TipClickListener's cases: avatar 2 opens the live user screen, dealt
        // 3, advanced 4, payLater 5, received 0, and chatNow 1 opens the chat.
        this.binding.avatar.setOnClickListener(new TipClickListener(this, 2));
        this.binding.dealt.setOnClickListener(new TipClickListener(this, 3));
        this.binding.advanced.setOnClickListener(new TipClickListener(this, 4));
        this.binding.payLater.setOnClickListener(new TipClickListener(this, 5));
        this.binding.received.setOnClickListener(new TipClickListener(this, 0));
        this.binding.chatNow.setOnClickListener(new TipClickListener(this, 1));
    }

    @Override
    public final void onBindComplete() {
        // Each status view follows the matching flag of the bound item. The views are set in the
        // same order that onBindStart resets them.
        AppUtils.showToggleState(binding.dealt, item.Dealt);
        AppUtils.showToggleState(binding.advanced, item.Advanced);
        AppUtils.showToggleState(binding.payLater, item.PayLater);
        AppUtils.showToggleState(binding.received, item.Received);
    }

    @Override
    public final void onBindStart() {
        AppUtils.showToggleState(binding.dealt, false);
        AppUtils.showToggleState(binding.advanced, false);
        AppUtils.showToggleState(binding.payLater, false);
        AppUtils.showToggleState(binding.received, false);
        // Each reset installs a fresh PressTouchListener on dealt, replacing the one from the
        // previous call.
        binding.dealt.setOnTouchListener(new PressTouchListener(1));
    }
}
