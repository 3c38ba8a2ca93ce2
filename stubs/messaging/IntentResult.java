// Stands in for Firebase Messaging's WithinAppServiceConnection.BindRequest (an intent and its completion).
package messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public class IntentResult {
    public Intent intent;
    public final CompletableFuture<Object> result = new CompletableFuture<>();
}
