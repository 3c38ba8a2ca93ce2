/*
 * On each pull it reloads the TipEventEditor held in target. A cloud fetch reports back through a
 * kind 1 TipResultCallback, while a local reload reuses the binding stored at construction.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.velridor.callbacks.TipResultCallback;
import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;

import ui.binding.MainBinding;

/**
 * The pull-to-refresh of the home editor (kind 25): a cloud event is fetched again, a local one
 * read again from its file.
 */
public final class DispatchingListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * This must be a TipEventEditor; the cast happens again on every refresh.
     */
    public final Object target;
    public final int kind;
    public final MainBinding binding;

    public DispatchingListener(Object target, int kind, MainBinding binding) {
        this.target = target;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onRefresh() {
        TipEventEditor editor = (TipEventEditor) target;
        // Both conditions must hold for a fetch: a cloud event with an empty TipsId falls through
        // to initView, just as a local event does. TipsId must not be null, or isEmpty throws.
        if (editor.IsInCloud && !editor.TipsId.isEmpty()) {
            TipInfoCore.fetchFromCloud(editor.TipsId, editor.localCallback, new TipResultCallback(1, editor));
        } else {
            editor.initView(binding);
        }
    }
}
