/*
 * A one-method callback, fit for a lambda, that takes the next day as a T.
 */
package listeners;

/**
 * Told the day after the selected one, as a time in milliseconds.
 */
public interface NextDateListener<T> {
    void onNextDate(T selection);
}
