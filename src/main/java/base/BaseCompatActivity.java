package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the intro and connections screens.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
