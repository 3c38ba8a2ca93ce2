// Stands in for androidx Fragment, with its shrunk member names (A onAttach, C onCreate, D onCreateView, N onViewCreated, J onResume, F onDestroyView).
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class Fragment implements View.OnCreateContextMenuListener, ViewModelStoreOwner {
    /** mCalled */
    public boolean m0;
    /** getLifecycle() */
    public final Lifecycle x0 = new Lifecycle();
    public Bundle arguments;
    FragmentActivity host;
    View view;
    FragmentManager children;
    final HashMap<String, Object> viewModels = new HashMap<>();

    /** onAttach */
    public void A(Context context) {
        m0 = true;
    }

    /** onContextItemSelected */
    public boolean B(MenuItem item) {
        return false;
    }

    /** onCreate */
    public void C(Bundle savedInstanceState) {
        m0 = true;
    }

    /** onCreateView */
    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDestroyView */
    public void F() {
        m0 = true;
    }

    /** onResume */
    public void J() {
        m0 = true;
    }

    /** onViewCreated */
    public void N(View view) {
    }

    public void onStart() {
        m0 = true;
    }

    public void onPause() {
        m0 = true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        S().onCreateContextMenu(menu, v, menuInfo);
    }

    /** registerForActivityResult */
    public final androidx.activity.result.ActivityResultLauncher Q(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        return new androidx.activity.result.RegistryLauncher(this, callback, contract);
    }

    /** requireActivity */
    public final FragmentActivity S() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public FragmentActivity requireActivity() {
        return S();
    }

    public final Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return S();
    }

    public final boolean isAdded() {
        return host != null;
    }

    public final View getView() {
        return view;
    }

    /** getLayoutInflater */
    public final LayoutInflater m() {
        return S().getLayoutInflater();
    }

    public final LayoutInflater getLayoutInflater() {
        return m();
    }

    /** getString */
    public final String q(int resId) {
        return S().getString(resId);
    }

    public final String getString(int resId) {
        return q(resId);
    }

    /** getChildFragmentManager */
    public final FragmentManager k() {
        if (children == null) children = new FragmentManager(null, this);
        return children;
    }

    public final Fragment getViewLifecycleOwner() {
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
