// Stands in for androidx CreationExtras (extras handed to a view model factory).
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
}
