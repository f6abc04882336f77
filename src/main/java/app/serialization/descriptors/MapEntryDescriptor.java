/*
 * Map entry descriptor built from a serial name with key and value descriptors; all behaviour
 * comes from MessageFields.
 */
package app.serialization.descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MapEntryDescriptor extends MessageFields {
  public MapEntryDescriptor(String serialName, SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {
    super(serialName, keyDescriptor, valueDescriptor);
  }
}
