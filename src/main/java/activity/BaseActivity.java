package activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the in-app browser screen.
 */
public class BaseActivity extends AppCompatActivity {
}
