/*
 * Editor-action listener for the bill form's text fields, with the kind chosen by the creator. It
 * hides the keyboard on finishing actions and stores the field's text where the kind needs it.
 * Except for the currency kind, it then has the BillBinder reread the bill and the editor
 * recompute it. The return value claims the event only when the field holds text.
 */
package com.galvator.tipcalculator.velridor.component;

import app.tip.list.TipItemAdapter;
import billing.BillBinder;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvator.libs.AppStorage;

import parsing.NumberParser;

public final class TipEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BillBinder owner;

    public TipEditorActionListener(BillBinder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Starts as true, but every branch overwrites it, so the result depends only on the
        // field's text.
        boolean isEmpty = true;
        switch (this.kind) {
            case 0: {
                // NEXT, SEARCH and SEND skip AppStorage.hideKeyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(textView);
                }
                String text = textView.getText().toString();
                TipEventEditor editor = owner.owner;
                // Kind 0 stores the raw text as the currency unit and only refreshes labels; it
                // neither rereads nor recomputes the bill.
                editor.CurrencyUnit = text;
                editor.updateCurrencyLabels();
                isEmpty = text.isEmpty();
                break;
            }
            case 1: {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(textView);
                }
                // Empty text is still passed to NumberParser.parse.
                String text = textView.getText().toString();
                // BillTotal is set before readBill() and updateBill() run.
                owner.owner.billPayment.BillTotal = NumberParser.parse(text);
                owner.readBill();
                owner.owner.updateBill();
                // Percentage sponsor rows show their share of the new bill.
                ((TipItemAdapter) owner.owner.sponsorsAdapter.adapter).notifyDataSetChanged();
                isEmpty = text.isEmpty();
                break;
            }
            case 2: {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(textView);
                }
                String text = textView.getText().toString();
                // Kinds 2, 3 and default store nothing; they only rerun readBill() and updateBill().
                owner.readBill();
                owner.owner.updateBill();
                isEmpty = text.isEmpty();
                break;
            }
            case 3: {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(textView);
                }
                String text = textView.getText().toString();
                owner.readBill();
                owner.owner.updateBill();
                isEmpty = text.isEmpty();
                break;
            }
            default: {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    AppStorage.hideKeyboard(textView);
                }
                String text = textView.getText().toString();
                owner.readBill();
                owner.owner.updateBill();
                isEmpty = text.isEmpty();
                break;
            }
        }
        // Non-empty text returns true and marks the action handled. For example, pressing done on
        // a blank field returns false even though the bill was recomputed.
        return !isEmpty;
    }
}
