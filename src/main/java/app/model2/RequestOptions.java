/*
 * Copies five values out of a v1_2 into typed final fields. Each cast throws ClassCastException on
 * a value of another type, while nulls pass through.
 */
package app.model2;

import app.model2.k7_2;
import app.model2.v1_2;

public final class RequestOptions {
    public final Long delay;
    public final k7_2 mode;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean locked;

    public RequestOptions(v1_2 options) {
        // The source fields are read in this order: c becomes delay, a becomes mode, b becomes
        // enabled, d becomes visible and e becomes locked.
        this.delay = (Long) options.c;
        this.mode = (k7_2) options.a;
        this.enabled = (Boolean) options.b;
        this.visible = (Boolean) options.d;
        this.locked = (Boolean) options.e;
    }
}
