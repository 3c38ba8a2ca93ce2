// Stand-in for androidx.activity OnBackPressedCallback.
package androidx.activity;

public abstract class OnBackPressedCallback {
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
