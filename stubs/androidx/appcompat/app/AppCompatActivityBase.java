// Stands in for androidx AppCompatActivity with its shrunk member names (t = registerForActivityResult); AppCompatActivity adds the real ones.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivityBase extends FragmentActivity {
    /** registerForActivityResult */
    public final androidx.activity.result.ActivityResultLauncher t(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        return new androidx.activity.result.RegistryLauncher(this, callback, contract);
    }
}
