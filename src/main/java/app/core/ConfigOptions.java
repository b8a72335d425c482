/*
 * Static readers for single options of an a0_2 config. Each method passes one fixed a0_2 key and
 * the caller's valueIfMissing straight to config.d and returns what it gives. The class holds no
 * state, and the key, not the method, decides which option is read.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.a0_2;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.w_2;

import camera.Selector;

public final class ConfigOptions {

    @Nullable
    public static Selector getSelectorOption(@NonNull a0_2 config,
            @Nullable Selector valueIfMissing) {
        return config.d(a0_2.p, valueIfMissing);
    }

    @Nullable
    public static k_2.b_2 getSessionConfigOption(
            @NonNull a0_2 config, @Nullable k_2.b_2 valueIfMissing) {
        return config.d(a0_2.n, valueIfMissing);
    }
    @Nullable
    public static k_2 getUseCaseOption(
            @NonNull a0_2 config,
            @Nullable k_2 valueIfMissing) {
        return config.d(a0_2.l, valueIfMissing);
    }
    @Nullable
    public static w_2 getCaptureOption(
            @NonNull a0_2 config,
            @Nullable w_2 valueIfMissing) {
        return config.d(a0_2.k, valueIfMissing);
    }
    @Nullable
    public static w_2.d_2 getCaptureSessionOption(
            @NonNull a0_2 config,
            @Nullable w_2.d_2 valueIfMissing) {
        return config.d(a0_2.m, valueIfMissing);
    }

    /**
     * Here the fallback and the result are primitive ints, so valueIfMissing is boxed for config.d
     * and the value it returns is unboxed.
     */
    public static int getIntOption(
            @NonNull a0_2 config,
            int valueIfMissing) {
        return config.d(a0_2.o, valueIfMissing);
    }
}
