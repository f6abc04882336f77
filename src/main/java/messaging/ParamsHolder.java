/*
 * Read access to a map of string parameters keyed by name.
 */
package messaging;

import java.util.Map;

public interface ParamsHolder {
  Map<String, String> getParams();
}
