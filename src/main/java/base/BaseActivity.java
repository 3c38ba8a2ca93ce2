package base;

/**
 * The follow and media-list screens' name for activity.BaseActivity.
 */
public class BaseActivity extends activity.BaseActivity {
}
