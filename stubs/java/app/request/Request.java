package app.request;

/** Stand-in for Glide's Request: one image load, which a target remembers. */
public interface Request {
}
