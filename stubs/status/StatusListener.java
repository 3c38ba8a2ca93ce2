// Stands in for a library status callback (idle, or a status code with its data).
package status;

public interface StatusListener {
    void onIdle();

    void onStatus(int code, Object data);
}
