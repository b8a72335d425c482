package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the disk cache's Util: the charset its journal is written in. */
public final class CharsetUtils {

    public static final Charset FAST = StandardCharsets.US_ASCII;
}
