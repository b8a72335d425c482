/*
 * Computes retry delays that grow by a fixed factor. The constructor fills in defaults and starts
 * currentDelay at the initial delay. Each advance call multiplies the delay, caps it at maxDelay,
 * adds random Gaussian jitter and counts the attempt. Callers read currentDelay and attempts after
 * advancing.
 */
package app.net;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Backoff {

    public final long initialDelay;
    public final long maxDelay;
    public final float multiplier;
    public final float jitter;

    public final Random random;

    public volatile int attempts;
    public volatile long currentDelay;

    /**
     * minMultiplier is accepted but never stored, and bit 8 of defaults is not checked.
     */
    public Backoff(long initialDelay, long maxDelay, float multiplier,
                   float minMultiplier, float jitter,
                   int defaults) {
        // Each set bit in defaults selects the default value of one argument.
        initialDelay = (defaults & 1) != 0 ?TimeUnit.MILLISECONDS.toMillis(100)
                :initialDelay;
        maxDelay = (defaults & 2) != 0 ?TimeUnit.MINUTES.toMillis(5)
                :maxDelay;
        multiplier = (defaults & 4) != 0 ?2f
                :multiplier;
        jitter = (defaults & 16) != 0 ?0.1f
                :jitter;

        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.multiplier = multiplier;
        this.jitter = jitter;
        // The generator is seeded from the wall clock, so two instances built in the same
        // millisecond produce the same jitter sequence.
        this.random = new Random(System.currentTimeMillis());
        this.currentDelay = initialDelay;
    }

    public final void advance() {
        // With the defaults, 100 becomes 200, and later 200 becomes 400. Once the product reaches
        // maxDelay (300000 ms by default), it stays there.
        currentDelay = (long) Math.min(currentDelay * multiplier, maxDelay);
        // Jitter has a standard deviation of jitter times the capped delay, for example 0.1 × 200
        // = 20 ms. It is added after the cap, so the result can go a little above maxDelay or
        // below the previous delay.
        currentDelay = currentDelay + (long) (random.nextGaussian() * (currentDelay * jitter));
        attempts++;
    }
}
