/*
 * Passes kind straight to auth.AuthCallback and adds no behaviour.
 */
package appinfo;

/**
 * auth.AuthCallback under this name (the config manager's callback).
 */
public abstract class AuthCallback extends auth.AuthCallback {
    public AuthCallback(int kind) {
        super(kind);
    }
}
