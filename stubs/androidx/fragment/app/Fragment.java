// Stands in for androidx Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;

public class Fragment implements View.OnCreateContextMenuListener, ViewModelStoreOwner {
    public boolean mCalled;
    /** What getLifecycle() returns. */
    public final Lifecycle mLifecycleRegistry = new Lifecycle();
    public Bundle arguments;
    FragmentActivity host;
    View view;
    FragmentManager children;
    final HashMap<String, Object> viewModels = new HashMap<>();

    public void onAttach(Context context) {
        mCalled = true;
    }

    public boolean onContextItemSelected(MenuItem item) {
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onViewCreated(View view) {
    }

    public void onStart() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, v, menuInfo);
    }

    public final androidx.activity.result.ActivityResultLauncher registerForActivityResult(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        return new androidx.activity.result.RegistryLauncher(this, callback, contract);
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final boolean isAdded() {
        return host != null;
    }

    public final View getView() {
        return view;
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public final String getString(int resId) {
        return requireActivity().getString(resId);
    }

    public final FragmentManager getChildFragmentManager() {
        if (children == null) children = new FragmentManager(null, this);
        return children;
    }

    public final Fragment getViewLifecycleOwner() {
        // The fragment itself is returned, so observers tied to it outlive onDestroyView, unlike
        // androidx's separate view lifecycle owner.
        return this;
    }

    /** Runs between onCreate and onCreateView (a dialog fragment makes its dialog there). */
    void beforeView() {
    }

    @Override
    public HashMap<String, Object> getViewModelStore() {
        return viewModels;
    }
}
