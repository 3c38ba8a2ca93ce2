/*
 * Success carries nothing, while failure carries its code as a string.
 */
package events;

/**
 * Told how a session token refresh ended.
 */
public interface TokenRefreshListener {
    void onSuccess();

    void onFailure(String code);
}
