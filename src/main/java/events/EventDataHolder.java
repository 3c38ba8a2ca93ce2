package events;

/**
 * Told how a session token refresh ended.
 */
public interface EventDataHolder {
    void onSuccess();

    void onFailure(String code);
}
