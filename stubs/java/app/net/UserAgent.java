package app.net;

/** Stand-in for the VK SDK's user agent provider: the User-Agent text of its requests. */
public interface UserAgent {

    String getUserAgent();
}
