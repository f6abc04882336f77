/*
 * Describes a HashSet whose elements share one descriptor, reporting kotlin.collections.HashSet as
 * its collection name.
 */
package app.serialization.descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class HashSetDescriptor extends CollectionDescriptor {
  public HashSetDescriptor(SerialDescriptor elementDescriptor) {
    super(elementDescriptor);
  }
  @Override
  public final String collectionName() {
    return "kotlin.collections.HashSet";
  }
}
