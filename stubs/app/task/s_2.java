// Stand-in for androidx.activity OnBackPressedCallback under its shrunk name (a = setEnabled, b = handleOnBackPressed).
package app.task;

public abstract class s_2 {
    public boolean enabled;

    public s_2(boolean enabled) {
        this.enabled = enabled;
    }

    /** setEnabled */
    public final void a(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        a(enabled);
    }

    /** handleOnBackPressed */
    public abstract void b();
}
