/*
 * Describes a Kotlin array whose elements share one descriptor, reporting kotlin.Array as its
 * collection name.
 */
package app.serialization.descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayDescriptor extends CollectionDescriptor {
  public ArrayDescriptor(SerialDescriptor elementDescriptor) {
    super(elementDescriptor);
  }
  @Override
  public final String collectionName() {
    return "kotlin.Array";
  }
}
