/*
 * Returns a new, empty StringBuilder on every call to a. It serves as the initializer for the
 * per-thread builder in Buffers.
 */
package app.net;

public final class StringBuilderFactory  extends nd.i_2 implements md.a_2 {

        public static final StringBuilderFactory INSTANCE = new StringBuilderFactory();

        @Override
        public Object a() {
            return new StringBuilder();
        }

        public StringBuilderFactory() {
            super(0);
        }
    }
