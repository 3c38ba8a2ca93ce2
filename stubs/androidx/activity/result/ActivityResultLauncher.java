// Stands in for androidx ActivityResultLauncher.
package androidx.activity.result;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

public abstract class ActivityResultLauncher {
    final Object owner;
    final ActivityResultCallback callback;
    final androidx.activity.result.contract.ActivityResultContract contract;

    ActivityResultLauncher(Object owner, ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        this.owner = owner;
        this.callback = callback;
        this.contract = contract;
    }

    /** Starts the contract's intent from the owning activity. */
    public void launch(Object input) {
        // Launches through the owner's activity. AndroidX's launcher is abstract and is obtained
        // from a result registry.
        FragmentActivity activity = owner instanceof Fragment ? ((Fragment) owner).requireActivity() : (FragmentActivity) owner;
        activity.launch(this, contract.createIntent(activity, input));
    }

    /** Hands the parsed result to the callback. */
    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
