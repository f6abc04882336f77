/*
 * Describes a LinkedHashSet whose elements share one descriptor, reporting
 * kotlin.collections.LinkedHashSet as its collection name.
 */
package app.serialization.descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LinkedHashSetDescriptor extends CollectionDescriptor {
  public LinkedHashSetDescriptor(SerialDescriptor elementDescriptor) {
    super(elementDescriptor);
  }
  @Override
  public final String collectionName() {
    return "kotlin.collections.LinkedHashSet";
  }
}
