// Stands in for androidx Fragment under its real member names, over the Fragment stand-in with the shrunk ones.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    /** mCalled */
    public boolean called;

    public void onAttach(Context context) {
        called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onResume() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    @Override
    public final void A(Context context) {
        onAttach(context);
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void N(View view) {
        onViewCreated(view);
    }

    @Override
    public final void J() {
        onResume();
    }

    @Override
    public final void F() {
        onDestroyView();
    }
}
