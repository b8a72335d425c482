package w5;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's CallbackManager.
 */
public interface k_2 {

    /** Hands an activity result to the callback registered for its request code; true if one took it. */
    boolean a(int requestCode, int resultCode, Intent data);
}
