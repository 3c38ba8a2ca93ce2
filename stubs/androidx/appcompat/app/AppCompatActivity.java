// Stands in for androidx AppCompatActivity.
package androidx.appcompat.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public final androidx.activity.result.ActivityResultLauncher registerForActivityResult(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        return new androidx.activity.result.RegistryLauncher(this, callback, contract);
    }

    /** The toolbar shows the activity title; there is no separate action bar here. */
    public void setSupportActionBar(Toolbar toolbar) {
        // Only the title and visibility are set; unlike AppCompat, the options menu is not put on
        // the toolbar, and a null toolbar is ignored.
        if (toolbar != null) {
            toolbar.setTitle(getTitle());
            toolbar.setVisibility(View.VISIBLE);
        }
    }
}
