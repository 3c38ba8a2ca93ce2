// Stands in for AndroidX's ComponentActivity (its options menu is invalidated).
package app.task;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
