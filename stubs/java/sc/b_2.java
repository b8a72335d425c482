package sc;

import rc.o_2;

/**
 * Stand-in for the VK SDK's VKAuthManager.
 */
public final class b_2 {

    /** Storage of the session. */
    public final o_2 a;

    public b_2(o_2 storage) {
        this.a = storage;
    }
}
