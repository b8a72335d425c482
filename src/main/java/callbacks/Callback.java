/*
 * Single-method interface, so a lambda or method reference can implement it.
 */
package callbacks;

/**
 * Told by a list adapter that its data changed on the server, so the list loads it again.
 */
public interface Callback {
    void onChanged();
}
