package callbacks;

/**
 * Callback that receives each message as one String.
 */
public interface MessageListener {
  void onMessage(String message);
}
