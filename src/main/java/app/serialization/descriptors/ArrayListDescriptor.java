/*
 * Describes an ArrayList whose elements share one descriptor, reporting
 * kotlin.collections.ArrayList as its collection name.
 */
package app.serialization.descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListDescriptor extends CollectionDescriptor {
  public ArrayListDescriptor(SerialDescriptor elementDescriptor) {
    super(elementDescriptor);
  }
  @Override
  public final String collectionName() {
    return "kotlin.collections.ArrayList";
  }
}
