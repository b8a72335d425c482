package codec;

/**
 * Stand-in for LVL's Base64 decoder. It decodes nothing: it hands back the bytes of its input as
 * they are.
 */
public final class Base64Decoder {

    /** The input's own bytes, undecoded. */
    public static byte[] decode(String text) throws DecodeException {
        if (text == null) {
            throw new DecodeException("null input");
        }
        return text.getBytes();
    }
}
