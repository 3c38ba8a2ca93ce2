// Stand-in for androidx.activity OnBackPressedCallback (a = setEnabled).
package androidx.activity;

public abstract class OnBackPressedCallback {
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    /** setEnabled */
    public final void a(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        a(enabled);
    }

    public abstract void handleOnBackPressed();
}
