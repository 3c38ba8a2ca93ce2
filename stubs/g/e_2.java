// Stands in for androidx ActivityResultLauncher under its shrunk name (a = launch).
package g;

import android.content.Intent;

import j1.c0_2;
import j1.z_2;

public abstract class e_2 {
    final Object owner;
    final b_2 callback;
    final h.a_2 contract;

    e_2(Object owner, b_2 callback, h.a_2 contract) {
        this.owner = owner;
        this.callback = callback;
        this.contract = contract;
    }

    /** launch: starts the contract's intent from the owning activity. */
    public void a(Object input) {
        c0_2 activity = owner instanceof z_2 ? ((z_2) owner).S() : (c0_2) owner;
        activity.launch(this, contract.createIntent(activity, input));
    }

    /** Hands the parsed result to the callback. */
    public void deliver(int resultCode, Intent data) {
        callback.l(contract.parseResult(resultCode, data));
    }
}
