package codec;

/**
 * Stand-in for LVL's Base64DecoderException.
 */
public class DecodeException extends Exception {

    public DecodeException(String message) {
        super(message);
    }
}
