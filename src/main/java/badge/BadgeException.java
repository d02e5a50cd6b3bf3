/*
 * Checked exception for badge errors, with a message and optionally the exception that caused it.
 */
package badge;

public final class BadgeException extends Exception {

    public BadgeException(String message) {
        super(message);
    }

    public BadgeException(String message, Exception parent) {
        super(message, parent);
    }

}
