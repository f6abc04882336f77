/*
 * Holds type qualifiers keyed by integer index, in the given LinkedHashMap's insertion order.
 */
package app.types.qualifier;

import java.util.LinkedHashMap;
import java.util.Map;

public final class QualifierMap {
  public final Map<Integer, TypeQualifiers> qualifiersByIndex;

  public QualifierMap(LinkedHashMap linkedHashMap) {
    this.qualifiersByIndex = linkedHashMap;
  }
}
