/*
 * Unchecked exception for injection errors, with a message and an optional cause.
 */
package app.di;

public final class DiException extends RuntimeException {

    public DiException(String message) {
        super(message);
    }

    public DiException(String message, Throwable cause) {
        super(message, cause);
    }
}
