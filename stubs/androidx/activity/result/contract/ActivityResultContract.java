// Stands in for androidx ActivityResultContracts: kind 0 OpenDocument (String[] types -> Uri), 1 TakePicture (Uri -> Boolean), others StartActivityForResult (Intent -> Intent).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class ActivityResultContract {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0:
                return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                        .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input)
                        .setType("*/*");
            case 1:
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input);
            default:
                return (Intent) input;
        }
    }

    public Object parseResult(int resultCode, Intent data) {
        switch (kind) {
            case 0:
                return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            case 1:
                return resultCode == Activity.RESULT_OK;
            default:
                // A result code other than RESULT_OK gives null here, whereas androidx's
                // StartActivityForResult always returns an ActivityResult holding both the result
                // code and the intent.
                return resultCode == Activity.RESULT_OK ? data : null;
        }
    }
}
