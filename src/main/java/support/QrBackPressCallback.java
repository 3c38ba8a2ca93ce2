/*
 * A back-press callback for the live event list: while any card shows its QR code, back closes it
 * instead of leaving the screen.
 */
package support;

import androidx.activity.OnBackPressedCallback;

import events.live.CalendarEventObject;
import events.live.LiveEventAdapter;

/**
 * The live list's back-press callback (kind 4): while a card shows its QR code, back hides it.
 */
public final class QrBackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final LiveEventAdapter adapter;

    public QrBackPressCallback(int kind, LiveEventAdapter adapter, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void handleOnBackPressed() {
        // Every selected card is cleared and only its own row is redrawn, which covers the case of
        // several cards open at once.
        for (int i = 0; i < adapter.getCount(); i++) {
            CalendarEventObject item = adapter.getItem(i);
            if (item.selected) {
                item.selected = false;
                adapter.notifyItemChanged(i);
            }
        }
        // It disables itself so the next back press goes to the next handler. Whoever shows a QR
        // again must re-enable it.
        setEnabled(false);
    }
}
