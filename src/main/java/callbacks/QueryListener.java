package callbacks;

/**
 * Told the text typed into a search field, to look it up.
 */
public interface QueryListener {
  void onQuery(String query);
}
