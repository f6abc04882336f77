/*
 * Contract for a string-to-string store that is replaced, read and cleared as a whole.
 */
package app.store;

import java.util.Map;

public interface KeyValueStore {

  void replaceAll(Map<String, String> values);

  Map<String, String> getEntries();

  void clear();
}
