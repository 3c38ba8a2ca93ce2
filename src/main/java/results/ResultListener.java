/*
 * Makes every launcher result a ResultData before onResult sees it, so listeners always read both
 * a result code and an intent.
 */
package results;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives a launched activity's result as a ResultData. As the launcher's callback it is handed
 * the returned intent, which only an OK result carries.
 */
public interface ResultListener extends androidx.activity.result.ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        // A ResultData passes through as it is. A non-null result becomes RESULT_OK carrying that
        // intent, and null becomes RESULT_CANCELED with a null intent.
        onResult(result instanceof ResultData ? result
                : new ResultData(result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, (Intent) result));
    }
}
