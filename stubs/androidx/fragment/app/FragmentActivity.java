// Stands in for androidx FragmentActivity: hosts fragments and result launchers and keeps one view model store.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.HashMap;

public class FragmentActivity extends Activity implements ViewModelStoreOwner {
    final FragmentManager fragments = new FragmentManager(this, null);
    final HashMap<String, Object> viewModels = new HashMap<>();
    final SparseArray<androidx.activity.result.ActivityResultLauncher> launchers = new SparseArray<>();
    androidx.activity.OnBackPressedDispatcher backDispatcher;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) backDispatcher = new androidx.activity.OnBackPressedDispatcher();
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (backDispatcher == null || !backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public HashMap<String, Object> getViewModelStore() {
        return viewModels;
    }

    /** Starts the launcher's intent; the result comes back through onActivityResult. */
    public void launch(androidx.activity.result.ActivityResultLauncher launcher, Intent intent) {
        int requestCode = 0x100 + launchers.size();
        while (launchers.get(requestCode) != null) requestCode++;
        // Launchers are kept only in this instance, so a result that comes back to a recreated
        // activity is dropped; androidx keeps the registrations in saved state.
        launchers.put(requestCode, launcher);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        androidx.activity.result.ActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launchers.remove(requestCode);
            launcher.deliver(resultCode, data);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return fragments.contextItemSelected(item) || super.onContextItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(1);
        ProcessLifecycleOwner.sInstance.started();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(2);
        ProcessLifecycleOwner.sInstance.resumed();
    }

    @Override
    protected void onPause() {
        fragments.dispatch(1);
        ProcessLifecycleOwner.sInstance.paused();
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(0);
        ProcessLifecycleOwner.sInstance.stopped();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.destroyAll();
        // View models are dropped on every destroy, configuration changes included, whereas
        // androidx keeps them while isChangingConfigurations() is true.
        viewModels.clear();
        super.onDestroy();
    }
}
