package sc;

/**
 * Stand-in for the VK SDK's VKScope.
 */
public enum e_2 {
    EMAIL,
    OFFLINE
}
