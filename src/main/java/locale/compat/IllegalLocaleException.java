/*
 * An unchecked exception with a message; a null message throws NullPointerException at
 * construction.
 */
package locale.compat;

public class IllegalLocaleException extends RuntimeException {

    public IllegalLocaleException(String message) {
        super(message.toString());
    }
}
