package oa;

/** Stand-in for Firebase encoders' ObjectEncoderContext: where an encoder writes fields. */
public interface f_2 {
}
