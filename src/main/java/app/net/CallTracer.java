/*
 * Defines a method-call tracer that reports whether tracing is on for a method name and logs a
 * method name at a level. Companion.NONE is a tracer that is never active.
 */
package app.net;

import z.k_2;

public interface CallTracer{
    /**
     * Set once from defaultLevel, which returns 0.
     */
    int DEFAULT_LEVEL = defaultLevel()  ;

    static int defaultLevel() {
        return 0;
    }

    boolean isEnabledFor(String method);

    boolean isActive();

    int getLevel();

    void log(int level, String mMethodName);

    final class Companion {

        public static final Companion INSTANCE = new Companion();
        /**
         * Returns false for every query, reports level 0 and writes nothing in log.
         */
        public static final CallTracer NONE = new CallTracer() {

            @Override
            public boolean isEnabledFor(String method) {
                k_2.i(method, "methodName");
                return false;
            }

            @Override
            public boolean isActive() {

                return false;
            }

            @Override
            public int getLevel() {
                return 0;
            }


            @Override
            public void log(int level, String mMethodName) {
                k_2.i(mMethodName, "methodName");
            }
        };

    }

}
