// Stands in for androidx AppCompatActivity under its real name, over AppCompatActivityBase.
package androidx.appcompat.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivityBase {
    /** The toolbar shows the activity title; there is no separate action bar here. */
    public void setSupportActionBar(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setTitle(getTitle());
            toolbar.setVisibility(View.VISIBLE);
        }
    }
}
