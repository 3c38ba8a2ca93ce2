package net;

/**
 * A failed request and what went wrong.
 */
public final class ErrorResult {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }
}
