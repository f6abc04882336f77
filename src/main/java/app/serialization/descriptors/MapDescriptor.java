/*
 * Map descriptor built from a serial name with key and value descriptors; all behaviour comes from
 * MessageFields.
 */
package app.serialization.descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MapDescriptor extends MessageFields {
  public MapDescriptor(String serialName, SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {
    super(serialName, keyDescriptor, valueDescriptor);
  }
}
