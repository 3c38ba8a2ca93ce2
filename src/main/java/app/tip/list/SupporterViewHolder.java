package app.tip.list;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galvator.tipcalculator.ui.PressTouchListener;
import com.galvator.libs.AppUtils;
import com.google.android.gms.internal.ads.c60;

import textfield.EditFocusListener;

/**
 * A row that edits one TipSponsorItem. It wires its fields and boxes to listeners whose mode
 * numbers select the action.
 */
public final class SupporterViewHolder extends SponsorViewHolderBase {
    public static final int VIEW_TYPE;
    public final TipItemAdapter adapter;
    public final c60 binding;

    static {
        VIEW_TYPE = 0;
    }

    public SupporterViewHolder(TipItemAdapter adapter, RelativeLayout layout) {
        super(layout);
        this.adapter = adapter;
        this.binding = c60.a(layout);
        EditText editText = this.binding.n;
        // Editor actions use modes 0, 1 and 2 for the fields n, p and d respectively.
        editText.setOnFocusChangeListener(new EditFocusListener(2, this));
        editText.setOnEditorActionListener(new TipEditorActionListener(this, 0));
        this.binding.l.setOnCheckedChangeListener(new PercentToggleListener(this, 0));
        this.binding.p.setOnEditorActionListener(new TipEditorActionListener(this, 1));
        this.binding.k.setOnCheckedChangeListener(new PercentToggleListener(this, 1));
        this.binding.d.setOnEditorActionListener(new TipEditorActionListener(this, 2));
        // Puts the four status views in their false state before any item has been bound.
        onBindStart();
        this.binding.f.setOnClickListener(new TipClickListener(this, 2));
        this.binding.m.setOnClickListener(new TipClickListener(this, 3));
        this.binding.c.setOnClickListener(new TipClickListener(this, 4));
        this.binding.o.setOnClickListener(new TipClickListener(this, 5));
        this.binding.q.setOnClickListener(new TipClickListener(this, 0));
        this.binding.i.setOnClickListener(new TipClickListener(this, 1));
    }

    @Override
    public final void onBindComplete() {
        c60 supporterBinding = this.binding;
        // Each status view follows the matching flag of the bound item. The views are set in the
        // same order that onBindStart resets them.
        AppUtils.showToggleState(supporterBinding.m, item.Dealt);
        AppUtils.showToggleState(supporterBinding.c, item.Advanced);
        AppUtils.showToggleState(supporterBinding.o, item.PayLater);
        AppUtils.showToggleState(supporterBinding.q, item.Received);
    }

    @Override
    public final void onBindStart() {
        c60 supporterBinding = this.binding;
        AppUtils.showToggleState(supporterBinding.m, false);
        AppUtils.showToggleState(supporterBinding.c, false);
        AppUtils.showToggleState(supporterBinding.o, false);
        AppUtils.showToggleState(supporterBinding.q, false);
        supporterBinding.m.setOnTouchListener(new PressTouchListener(1));
    }
}
