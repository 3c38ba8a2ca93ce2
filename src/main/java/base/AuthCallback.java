/*
 * Names appinfo.AuthCallback in this package; the kind goes straight to its constructor.
 */
package base;

/**
 * auth.AuthCallback under this name.
 */
public abstract class AuthCallback extends appinfo.AuthCallback {
    public AuthCallback(int kind) {
        super(kind);
    }
}
