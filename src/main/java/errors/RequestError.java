/*
 * A checked exception that carries a numeric errorCode alongside its message, so callers can
 * branch on the code.
 */
package errors;

/**
 * A failed request: the connection failed, the server answered with an error status, or the reply
 * could not be read.
 */
public class RequestError extends Exception {
    public final int errorCode;

    public RequestError(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
