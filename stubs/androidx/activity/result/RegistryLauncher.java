// Stands in for androidx ActivityResultRegistry's launcher (the ActivityResultLauncher handed out by registerForActivityResult).
package androidx.activity.result;

public class RegistryLauncher extends ActivityResultLauncher {
    public RegistryLauncher(Object owner, ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        super(owner, callback, contract);
    }
}
