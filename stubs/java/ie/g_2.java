package ie;

/** Stand-in for Okio's Buffer: text written in and read out as UTF-8. */
public final class g_2 {

    public final StringBuilder text = new StringBuilder();

    /** writeUtf8(string, beginIndex, endIndex). */
    public g_2 k0(String string, int beginIndex, int endIndex) {
        text.append(string, beginIndex, endIndex);
        return this;
    }

    /** writeUtf8CodePoint. */
    public g_2 l0(int codePoint) {
        // A surrogate code point stays a lone char here, while Okio writes '?'.
        text.appendCodePoint(codePoint);
        return this;
    }

    /** readUtf8: all of it, leaving the buffer empty. */
    public String V() {
        String s = text.toString();
        text.setLength(0);
        return s;
    }
}
