package app.model2;

/** Stand-in for Firebase encoders' Protobuf.IntEncoding: how an int field is written. */
public enum j1_2 {
    DEFAULT, SIGNED, FIXED
}
